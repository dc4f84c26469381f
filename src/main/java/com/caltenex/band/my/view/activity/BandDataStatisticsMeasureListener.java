/*
 * Sends a debounced click on the data statistics screen to the activity's onBandMeasureClick
 * method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandDataStatisticsMeasureListener extends DebouncingOnClickListener {
  final BandDataStatisticsActivity_ViewBinding binding;

  final BandDataStatisticsActivity activity;

  BandDataStatisticsMeasureListener(BandDataStatisticsActivity_ViewBinding binding,
      BandDataStatisticsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The view argument is not inspected, so the handler cannot tell which bound view was tapped.
   */
  @Override
  public void doClick(View view) {
    activity.onBandMeasureClick();
  }
}
