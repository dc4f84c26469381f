/*
 * Passes a debounced click from the other-settings screen to the activity's
 * onWeatherTempSystemClicked method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandOtherSettingWeatherTempListener extends DebouncingOnClickListener {
  final BandOtherSettingActivity_ViewBinding binding;

  final BandOtherSettingActivity activity;

  BandOtherSettingWeatherTempListener(BandOtherSettingActivity_ViewBinding binding,
      BandOtherSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class drops a click that lands in the same frame as a previous one, so that repeat
   * skips this method.
   */
  @Override
  public void doClick(View view) {
    activity.onWeatherTempSystemClicked();
  }
}
