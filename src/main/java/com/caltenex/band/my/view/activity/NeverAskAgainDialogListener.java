/*
 * Button callback for a dialog of BandMessageManagerActivity; however many buttons it is attached
 * to, every press ends in the one call to onNeverAskAgainConfirmed.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Forwards any dialog button press to the activity; which button was pressed is ignored.
 */
class NeverAskAgainDialogListener implements MaterialDialog.SingleButtonCallback {
    final BandMessageManagerActivity activity;

    NeverAskAgainDialogListener(BandMessageManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.onNeverAskAgainConfirmed();
    }
}
