/*
 * Dialog button callback that finishes the owning activity. The settings dialog uses it for deny,
 * so refusing to visit settings closes the screen.
 */
package com.caltenex.band.my.view.activity.base;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PermissionDenyFinishListener implements MaterialDialog.SingleButtonCallback {
  final BaseResquestPermissionActivity activity;

  PermissionDenyFinishListener(BaseResquestPermissionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
    activity.finish();
  }
}
