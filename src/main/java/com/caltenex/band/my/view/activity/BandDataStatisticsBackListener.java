/*
 * Sends a debounced back-button click on the data statistics screen to the activity's onBackClick
 * method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandDataStatisticsBackListener extends DebouncingOnClickListener {
  final BandDataStatisticsActivity_ViewBinding binding;

  final BandDataStatisticsActivity activity;

  BandDataStatisticsBackListener(BandDataStatisticsActivity_ViewBinding binding,
      BandDataStatisticsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Only the activity field is read here and the clicked view is ignored, so any view given this
   * listener triggers the same back action.
   */
  @Override
  public void doClick(View view) {
    activity.onBackClick();
  }
}
