/*
 * Passes a debounced click from the other-settings screen to the activity's
 * onMeasurementSystemClicked method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandOtherSettingMeasurementSystemListener extends DebouncingOnClickListener {
  final BandOtherSettingActivity_ViewBinding binding;

  final BandOtherSettingActivity activity;

  BandOtherSettingMeasurementSystemListener(BandOtherSettingActivity_ViewBinding binding,
      BandOtherSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class swallows repeat clicks in the same frame before this method is called.
   */
  @Override
  public void doClick(View view) {
    activity.onMeasurementSystemClicked();
  }
}
