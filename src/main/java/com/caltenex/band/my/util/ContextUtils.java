/*
 * Small checks on a Context: network availability, handed on to NetworkUtils, and whether the
 * context can still be used for UI work.
 */
package com.caltenex.band.my.util;

import android.app.Activity;
import android.content.Context;

public class ContextUtils {

    private ContextUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    /**
     * False for null, and for an activity that is finishing or destroyed.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Contexts that are not activities, such as the application context, always pass.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
