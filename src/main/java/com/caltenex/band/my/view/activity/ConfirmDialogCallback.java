package com.caltenex.band.my.view.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmDialogCallback implements MaterialDialog.SingleButtonCallback {
  final BandMessageManagerActivity activity;

  ConfirmDialogCallback(BandMessageManagerActivity target) {
    this.activity = target;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
    // Passes the dialog's own context, not the activity, to the confirm handler.
    activity.onDialogConfirmed(dialog.getContext());
  }
}
