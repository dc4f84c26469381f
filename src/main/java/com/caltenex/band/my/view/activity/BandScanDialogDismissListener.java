/*
 * Serves as a dialog button callback that closes the scan activity by calling its finish method.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class BandScanDialogDismissListener implements MaterialDialog.SingleButtonCallback {
  final BandScanActivity activity;

  BandScanDialogDismissListener(BandScanActivity activity) {
    this.activity = activity;
  }

  /**
   * The dialog and action are ignored, and pressing the attached button always ends the activity.
   */
  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
    activity.finish();
  }
}
