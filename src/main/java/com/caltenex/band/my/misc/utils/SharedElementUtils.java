/*
 * Static helper that collects the system bar background views, with their transition names, as
 * shared-element pairs for an activity transition.
 */
package com.caltenex.band.my.misc.utils;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SharedElementUtils {

    private SharedElementUtils() {
    }

    /**
     * The system bar backgrounds as shared elements, so they do not flash during a scene
     * transition. The status bar is included only when includeStatusBar is true; bars the window
     * does not draw are left out, so the array may be empty.
     */
    @SuppressWarnings("unchecked")
    public static Pair<View, String>[] createSharedElements(Activity activity, boolean includeStatusBar) {
        View decor = activity.getWindow().getDecorView();
        // Sized for the two bars, the most that can be added.
        List<Pair<View, String>> participants = new ArrayList<>(2);
        if (includeStatusBar) {
            addParticipant(decor.findViewById(android.R.id.statusBarBackground), participants);
        }
        addParticipant(decor.findViewById(android.R.id.navigationBarBackground), participants);
        // Java cannot create a generic array, so a raw Pair array is filled; that is the unchecked
        // warning suppressed above.
        return participants.toArray(new Pair[participants.size()]);
    }

    private static void addParticipant(View view, List<Pair<View, String>> participants) {
        if (view != null) {
            // The pair uses the view's current transition name, so the matching view in the other
            // screen has to carry the same name.
            participants.add(new Pair<>(view, ViewCompat.getTransitionName(view)));
        }
    }
}
