// Stand-in for javon viewmanager LeftFlipAnimator (the stand-in Controller switches views without animation).
package com.javon.viewmanager.animators;

import android.content.Context;

public class LeftFlipAnimator {
    public LeftFlipAnimator(Context context) {
    }
}
