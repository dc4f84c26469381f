/*
 * Serves as a dialog button callback that makes the watch face editor reset its watch face through
 * resetWatchFace.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class EditWatchFaceDialogListener implements MaterialDialog.SingleButtonCallback {
  final EditWatchFaceActivity activity;

  EditWatchFaceDialogListener(EditWatchFaceActivity activity) {
    this.activity = activity;
  }

  /**
   * Which dialog or button fired is not checked, so any press routed here resets.
   */
  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
    activity.resetWatchFace();
  }
}
