/*
 * Forwards a debounced done click on the user info screen to the activity's onDoneClicked method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoDoneListener extends DebouncingOnClickListener {
  final UserInfoActivity_ViewBinding binding;

  final UserInfoActivity activity;

  UserInfoDoneListener(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * A double tap within the same frame calls onDoneClicked only once.
   */
  @Override
  public void doClick(View view) {
    activity.onDoneClicked();
  }
}
