/*
 * Forwards a debounced back click on the band scan screen to the activity's onBackClick method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandScanBackListener extends DebouncingOnClickListener {
  final BandScanActivity_ViewBinding binding;

  final BandScanActivity activity;

  BandScanBackListener(BandScanActivity_ViewBinding binding, BandScanActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Repeat taps in the same frame are dropped before this runs.
   */
  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
