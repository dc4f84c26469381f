/*
 * Forwards a debounced back click on the web screen to the activity's onBackClicked method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebBackListener extends DebouncingOnClickListener {
  final WebActivity_ViewBinding binding;

  final WebActivity activity;

  WebBackListener(WebActivity_ViewBinding binding, WebActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The clicked view is not inspected.
   */
  @Override
  public void doClick(View view) {
    activity.onBackClicked();
  }
}
