/*
 * Forwards a debounced back click on the watch face screen to the activity's onBackClick method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandWatchFaceBackListener extends DebouncingOnClickListener {
  final BandWatchFaceActivity_ViewBinding binding;

  final BandWatchFaceActivity activity;

  BandWatchFaceBackListener(BandWatchFaceActivity_ViewBinding binding,
      BandWatchFaceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The clicked view is ignored, and only the stored activity is used.
   */
  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
