/*
 * Forwards a debounced back click on the ECG measurement result screen to the activity's
 * onBackClicked method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EcgMeasureResultBackListener extends DebouncingOnClickListener {
  final BandEcgMeasureResultActivity_ViewBinding binding;

  final BandEcgMeasureResultActivity activity;

  EcgMeasureResultBackListener(BandEcgMeasureResultActivity_ViewBinding binding,
      BandEcgMeasureResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class discards a click that arrives in the same frame as an earlier one.
   */
  @Override
  public void doClick(View view) {
    activity.onBackClicked();
  }
}
