// Stand-in for javon viewmanager RightFlipAnimator (the stand-in Controller switches views without animation).
package com.javon.viewmanager.animators;

import android.content.Context;

public class RightFlipAnimator {
    public RightFlipAnimator(Context context) {
    }
}
