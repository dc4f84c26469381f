/*
 * Forwards a debounced click to the camera activity's onSwitchCameraClicked;
 * DebouncingOnClickListener ignores rapid repeat taps.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchCameraClickListener extends DebouncingOnClickListener {
  final GoogleCameraActivity_ViewBinding binding;
  final GoogleCameraActivity activity;

  SwitchCameraClickListener(GoogleCameraActivity_ViewBinding binding, GoogleCameraActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSwitchCameraClicked();
  }
}
