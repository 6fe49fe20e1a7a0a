/*
 * Runs entry and exit animations over every direct child of a ViewGroup in index order. Opening
 * gives each child a new combined slide-and-fade with a longer start delay than the one before, so
 * the children arrive one after another. Closing gives each child a plain fade and hides it.
 */
package com.eltetor.app.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Opens and closes a bar of buttons (the share bar under a video): its children slide in from
 * the right and fade in, or fade out and are hidden.
 */
public class AnimUtil {

    private static final long DURATION = 300;

    public static void showAnimation(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setVisibility(View.VISIBLE);
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f));
            set.addAnimation(new AlphaAnimation(0f, 1f));
            set.setDuration(DURATION);
            // The delay grows by 50 ms per child. With four children, the last one starts at 150
            // ms and finishes at 450 ms.
            set.setStartOffset(i * 50L);
            child.startAnimation(set);
        }
    }

    public static void closeAnimation(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            final View child = group.getChildAt(i);
            AlphaAnimation fade = new AlphaAnimation(1f, 0f);
            fade.setDuration(DURATION);
            child.startAnimation(fade);
            child.setVisibility(View.GONE);
        }
    }
}
