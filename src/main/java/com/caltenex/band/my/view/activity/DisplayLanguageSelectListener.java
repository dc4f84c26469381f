/*
 * Single-choice callback for BandOtherSettingActivity's display-language list; it sends the picked
 * row's index and label to onDisplayLanguageSelected.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class DisplayLanguageSelectListener implements MaterialDialog.ListCallbackSingleChoice {
    final BandOtherSettingActivity activity;

    DisplayLanguageSelectListener(BandOtherSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Forwards position and item text; a null text would throw at toString.
        activity.onDisplayLanguageSelected(position, text.toString());
        // Returning true accepts the choice, so the dialog keeps the picked row checked.
        return true;
    }
}
