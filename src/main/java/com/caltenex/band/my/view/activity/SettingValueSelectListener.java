/*
 * Passes a single-choice dialog pick to the settings activity as its position and text, and
 * returns true so MaterialDialog accepts the selection.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class SettingValueSelectListener implements MaterialDialog.ListCallbackSingleChoice {
    final BandOtherSettingActivity activity;

    SettingValueSelectListener(BandOtherSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        activity.onSettingValueSelected(position, text.toString());
        return true;
    }
}
