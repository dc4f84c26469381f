/*
 * Allow button for the settings dialog: it dismisses the dialog, then calls the activity's
 * openAppSettings, which hands off to AppSettingsUtils.
 */
package com.caltenex.band.my.view.activity.base;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PermissionSettingsListener implements MaterialDialog.SingleButtonCallback {
  final BaseResquestPermissionActivity activity;

  PermissionSettingsListener(BaseResquestPermissionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
    materialDialog.dismiss();
    activity.openAppSettings();
  }
}
