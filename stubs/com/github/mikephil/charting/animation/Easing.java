package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Stand-in for MPAndroidChart's Easing: the easing curve a chart animation runs along.
 */
public class Easing {

    /** The curves a chart animation can be given. */
    public enum EasingOption {
        EaseInOutQuad
    }

    /**
     * The curve of an option: EaseInOutQuad speeds up quadratically over the first half and slows
     * down over the second.
     */
    public static TimeInterpolator getEasingFunctionFromOption(EasingOption easing) {
        return input -> {
            float t = input * 2f;
            if (t < 1f) {
                return 0.5f * t * t;
            }
            t -= 1f;
            return -0.5f * (t * (t - 2f) - 1f);
        };
    }
}
