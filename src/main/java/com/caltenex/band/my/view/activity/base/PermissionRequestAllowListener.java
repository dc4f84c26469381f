/*
 * Allow button for the rationale dialog: it holds the pending permissions.dispatcher request so
 * that it can resume it.
 */
package com.caltenex.band.my.view.activity.base;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PermissionRequestAllowListener implements MaterialDialog.SingleButtonCallback {
  final BaseResquestPermissionActivity activity;
  final permissions.dispatcher.PermissionRequest request;

  PermissionRequestAllowListener(BaseResquestPermissionActivity activity, permissions.dispatcher.PermissionRequest request) {
    this.activity = activity;
    this.request = request;
  }

  @Override
  public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
    // The dialog is dismissed first, and then proceed continues the permission request that was
    // held while the rationale was shown.
    materialDialog.dismiss();
    request.proceed();
  }
}
