/*
 * Dialog button callback that tells the firmware upgrade fragment the dialog was confirmed; the
 * dialog and which button was pressed are ignored.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class FirmwareUpgradeDialogListener implements MaterialDialog.SingleButtonCallback {
  final BandFirmwareUpgradeFragment fragment;

  FirmwareUpgradeDialogListener(BandFirmwareUpgradeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    fragment.onDialogConfirmed();
  }
}
