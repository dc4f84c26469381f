/*
 * Relays a press on a MaterialDialog button to the notification access confirm handler of the
 * activity given at construction; the activity reference never changes after that.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class NotificationAccessDialogListener implements MaterialDialog.SingleButtonCallback {
  final BandMessageManagerActivity activity;

  NotificationAccessDialogListener(BandMessageManagerActivity target) {
    this.activity = target;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
    // Passes the dialog's own context, not the activity, to the confirm handler.
    activity.onNotificationAccessConfirmed(dialog.getContext());
  }
}
