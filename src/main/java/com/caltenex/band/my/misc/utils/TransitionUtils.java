/*
 * Static helper that builds the sliding enter transition for new screens on API 21+.
 */
package com.caltenex.band.my.misc.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.transition.Slide;
import android.transition.Transition;
import android.view.Gravity;

public class TransitionUtils {

    private TransitionUtils() {
    }

    /**
     * Slides the new screen in from the end edge; the system bars stay in place.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Transition createEnterTransition(Context context) {
        // END follows layout direction: the screen comes from the right in left-to-right languages
        // and from the left in right-to-left ones.
        Slide slide = new Slide(Gravity.END);
        // Uses the platform's medium animation time, so the slide matches other system animations.
        slide.setDuration(context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        slide.excludeTarget(android.R.id.statusBarBackground, true);
        slide.excludeTarget(android.R.id.navigationBarBackground, true);
        return slide;
    }
}
