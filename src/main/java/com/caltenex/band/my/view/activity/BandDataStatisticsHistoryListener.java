/*
 * Sends a debounced click on the data statistics screen to the activity's onHistoryClick method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandDataStatisticsHistoryListener extends DebouncingOnClickListener {
  final BandDataStatisticsActivity_ViewBinding binding;

  final BandDataStatisticsActivity activity;

  BandDataStatisticsHistoryListener(BandDataStatisticsActivity_ViewBinding binding,
      BandDataStatisticsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class drops a click landing in the same frame as an earlier debounced click before it
   * reaches this method.
   */
  @Override
  public void doClick(View view) {
    activity.onHistoryClick();
  }
}
