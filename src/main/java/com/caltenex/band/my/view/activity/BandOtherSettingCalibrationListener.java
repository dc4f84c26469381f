/*
 * Passes a debounced click from the band's other-settings screen to the activity's
 * onCalibrationGSensorClicked method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandOtherSettingCalibrationListener extends DebouncingOnClickListener {
  final BandOtherSettingActivity_ViewBinding binding;

  final BandOtherSettingActivity activity;

  BandOtherSettingCalibrationListener(BandOtherSettingActivity_ViewBinding binding,
      BandOtherSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class filters out same-frame repeat clicks, so the calibration handler runs once for
   * them.
   */
  @Override
  public void doClick(View view) {
    activity.onCalibrationGSensorClicked();
  }
}
