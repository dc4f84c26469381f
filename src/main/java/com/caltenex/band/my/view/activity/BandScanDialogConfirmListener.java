/*
 * Serves as a dialog button callback that tells the scan activity the user confirmed, by calling
 * onScanDialogConfirmed.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class BandScanDialogConfirmListener implements MaterialDialog.SingleButtonCallback {
  final BandScanActivity activity;

  BandScanDialogConfirmListener(BandScanActivity activity) {
    this.activity = activity;
  }

  /**
   * Neither the dialog nor the pressed action is checked, so whichever button this is attached to
   * confirms.
   */
  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
    activity.onScanDialogConfirmed();
  }
}
