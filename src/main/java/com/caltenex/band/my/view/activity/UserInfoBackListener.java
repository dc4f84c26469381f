/*
 * Forwards a debounced back click on the user info screen to the activity's onBackClick method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoBackListener extends DebouncingOnClickListener {
  final UserInfoActivity_ViewBinding binding;

  final UserInfoActivity activity;

  UserInfoBackListener(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Repeat taps in the same frame are dropped first.
   */
  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
