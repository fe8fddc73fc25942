// Stand-in for javon viewmanager Controller: shows one of its views at a time.
package com.javon.viewmanager.controllers;

import android.app.Activity;
import android.view.View;

import com.javon.viewmanager.animators.LeftFlipAnimator;
import com.javon.viewmanager.animators.RightFlipAnimator;

import java.util.ArrayList;

public class Controller {
    private final ArrayList<View> views;
    private final boolean loop;
    private int index;

    public Controller(Activity activity, ArrayList<View> views, boolean loop, boolean swipe,
                      LeftFlipAnimator leftAnimator, RightFlipAnimator rightAnimator) {
        this.views = views;
        this.loop = loop;
        show(0);
    }

    public void next() {
        show(loop ? (index + 1) % views.size() : Math.min(index + 1, views.size() - 1));
    }

    public void previous() {
        show(loop ? (index + views.size() - 1) % views.size() : Math.max(index - 1, 0));
    }

    private void show(int position) {
        index = position;
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }
}
