/*
 * Forwards a debounced click on the splash screen to the activity's onBack method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashBackListener extends DebouncingOnClickListener {
  final SplashActivity_ViewBinding binding;

  final SplashActivity activity;

  SplashBackListener(SplashActivity_ViewBinding binding, SplashActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Repeat clicks in the same frame never reach here.
   */
  @Override
  public void doClick(View view) {
    activity.onBack();
  }
}
