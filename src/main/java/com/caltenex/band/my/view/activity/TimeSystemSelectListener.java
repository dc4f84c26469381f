/*
 * Relays the row chosen in a single-choice dialog to the settings activity's time system handler
 * by its position, and returns true so that the dialog accepts the choice.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class TimeSystemSelectListener implements MaterialDialog.ListCallbackSingleChoice {
    final BandOtherSettingActivity activity;

    TimeSystemSelectListener(BandOtherSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Only the position is passed on; the item text is ignored here.
        activity.onTimeSystemSelected(position);
        return true;
    }
}
