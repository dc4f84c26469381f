/*
 * Forwards a debounced click on the splash screen to the activity's onAppStoreClicked method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashAppStoreListener extends DebouncingOnClickListener {
  final SplashActivity_ViewBinding binding;

  final SplashActivity activity;

  SplashAppStoreListener(SplashActivity_ViewBinding binding, SplashActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The view argument is ignored.
   */
  @Override
  public void doClick(View view) {
    activity.onAppStoreClicked();
  }
}
