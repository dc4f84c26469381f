/*
 * Debounced click listener that passes back taps on the history screen to the activity's
 * onCloseCilck.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends back taps of the history screen to the activity.
 */
class BandHistoryDataCloseListener extends DebouncingOnClickListener {
  final BandHistoryDataActivity_ViewBinding binding;

  final BandHistoryDataActivity activity;

  BandHistoryDataCloseListener(BandHistoryDataActivity_ViewBinding binding,
      BandHistoryDataActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only the activity reference is used; the binding is stored but not read here.
    activity.onCloseCilck();
  }
}
