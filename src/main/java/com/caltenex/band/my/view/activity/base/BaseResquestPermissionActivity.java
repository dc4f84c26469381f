/*
 * Adds two blocking permission dialogs to the sliding base activity, each built with
 * MaterialDialog and wired to small button callbacks. The rationale dialog resumes a held
 * permissions.dispatcher request on allow and finishes the activity on deny. The settings dialog
 * opens the app's system settings on allow and finishes the activity on deny.
 */
package com.caltenex.band.my.view.activity.base;

import android.support.annotation.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.R;
import com.caltenex.band.my.misc.utils.AppSettingsUtils;

public class BaseResquestPermissionActivity extends BaseSlideActivity {
    protected boolean permissionDialogShown = false;

  protected void showRationaleDialog(@StringRes int messageResId, final permissions.dispatcher.PermissionRequest request) {
      // Not cancelable, so the user has to choose one of the two buttons.
      new MaterialDialog.Builder(this)
              .content(messageResId)
              .positiveText(R.string.allow)
              .negativeText(R.string.deny)
              .onPositive(new PermissionRequestAllowListener(this, request))
              .onNegative(new PermissionRequestDenyListener(this))
              .cancelable(false)
              .build()
              .show();
  }

  protected void showSettingsDialog(@StringRes int messageResId) {
    new MaterialDialog.Builder(this)
        .content(messageResId)
        .positiveText(R.string.allow)
        .negativeText(R.string.deny)
        .onPositive(new PermissionSettingsListener(this))
            .onNegative(new PermissionDenyFinishListener(this))
        .cancelable(false)
        .build()
        .show();
  }

  /**
   * Reached from PermissionSettingsListener; it is protected, so subclasses can send the user
   * there as well.
   */
  protected void openAppSettings() {
      AppSettingsUtils.openAppSettings(this);
  }
}
