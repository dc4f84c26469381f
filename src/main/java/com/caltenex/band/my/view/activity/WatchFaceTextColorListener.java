/*
 * Turns the checked radio button id into a number in a single switch and hands it straight to the
 * activity's presenter, keeping no state except the activity reference.
 */
package com.caltenex.band.my.view.activity;

import android.widget.RadioGroup;

import com.caltenex.band.my.R;

/**
 * Passes the text color picked in the radio group to the watch face presenter as a color index.
 */
class WatchFaceTextColorListener implements RadioGroup.OnCheckedChangeListener {
    final EditWatchFaceActivity activity;

    WatchFaceTextColorListener(EditWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Starts at 0, so any id the switch does not list sends 0; RadioGroup passes -1 when the
        // check is cleared, which also ends up as 0.
        int index = 0;
        switch (checkedId) {
            // The numbers do not follow the button order, for example origin is 3 and black is 1,
            // and they reach updateTextColor unchanged.
            case R.id.rb_watch_face_text_color_origin:
                index = 3;
                break;
            case R.id.rb_watch_face_text_color_black:
                index = 1;
                break;
            case R.id.rb_watch_face_text_color_yellow:
                index = 2;
                break;
            case R.id.rb_watch_face_text_color_blue:
                index = 6;
                break;
            case R.id.rb_watch_face_text_color_indigo:
                index = 7;
                break;
            case R.id.rb_watch_face_text_color_purple:
                index = 5;
                break;
            case R.id.rb_watch_face_text_color_red:
                index = 4;
                break;
            case R.id.rb_watch_face_text_color_green:
                index = 8;
                break;
            default:
                break;
        }
        // Runs on every change of the checked button, including a cleared check.
        activity.presenter.updateTextColor(index);
    }
}
