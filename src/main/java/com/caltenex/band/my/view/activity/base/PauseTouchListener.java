/*
 * Turns the pause button's touches into calls on BaseMapRunActivity: a press starts pausing, and a
 * release or cancel stops it.
 */
package com.caltenex.band.my.view.activity.base;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hold to pause: pressing the pause button starts the progress ring, releasing it before the ring
 * is full cancels the pause.
 */
class PauseTouchListener implements View.OnTouchListener {
    final BaseMapRunActivity activity;

    PauseTouchListener(BaseMapRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getActionMasked strips the pointer index, so a second finger's events fall to the
        // default branch.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activity.showPausing();
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like a release, so a gesture taken over by a parent view also
            // stops the pausing ring.
            case MotionEvent.ACTION_CANCEL:
                activity.cancelPausing();
                break;
            default:
                break;
        }
        // Kept true so the view receives the rest of the gesture.
        return true;
    }
}
