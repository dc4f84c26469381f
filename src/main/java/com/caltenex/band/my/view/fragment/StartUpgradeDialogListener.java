/*
 * Dialog button callback that makes the band settings fragment start the upgrade activity; the
 * dialog and which button was pressed are not checked.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class StartUpgradeDialogListener implements MaterialDialog.SingleButtonCallback {
  final BandSettingFragment fragment;

  StartUpgradeDialogListener(BandSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    fragment.startUpgradeActivity();
  }
}
