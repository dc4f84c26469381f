/*
 * Dialog button callback that makes the band settings fragment disconnect the band; neither the
 * dialog nor which button was pressed is checked.
 */
package com.caltenex.band.my.view.fragment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DisconnectBandDialogListener implements MaterialDialog.SingleButtonCallback {
  final BandSettingFragment fragment;

  DisconnectBandDialogListener(BandSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    fragment.disconnectBand();
  }
}
