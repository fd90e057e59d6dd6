package com.solrorel.shq.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for a bar at the bottom of the screen: in rises by its height into place, out
 * sinks by its height and stays there.
 */
public class AnimationUtil {

    private static final long DURATION = 300;

    public static Animation createInAnimation(Context context, int height) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, height, 0);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        return animation;
    }

    public static Animation createOutAnimation(Context context, int height) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, height);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        return animation;
    }
}
