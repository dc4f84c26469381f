/*
 * Deny button for the rationale dialog: it finishes the owning activity instead of continuing, so
 * declining the rationale ends the screen.
 */
package com.caltenex.band.my.view.activity.base;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PermissionRequestDenyListener implements MaterialDialog.SingleButtonCallback {
  final BaseResquestPermissionActivity activity;

  PermissionRequestDenyListener(BaseResquestPermissionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
    activity.finish();
  }
}
