/*
 * Relays the confirm callback of a UserInfoAlertDialog to the user info activity.
 */
package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.view.component.dialog.UserInfoAlertDialog;

class UserInfoAlertConfirmListener implements UserInfoAlertDialog.UserInfoAlertCallback {
  final UserInfoActivity activity;

  UserInfoAlertConfirmListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  /**
   * Takes no arguments and calls onUserInfoAlertConfirmed directly.
   */
  @Override
  public void onConfirm() {
    activity.onUserInfoAlertConfirmed();
  }
}
