/*
 * Forwards a debounced share click on the ECG measurement result screen to the activity's
 * onShareClicked method.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EcgMeasureResultShareListener extends DebouncingOnClickListener {
  final BandEcgMeasureResultActivity_ViewBinding binding;

  final BandEcgMeasureResultActivity activity;

  EcgMeasureResultShareListener(BandEcgMeasureResultActivity_ViewBinding binding,
      BandEcgMeasureResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * A repeat tap in the same frame is dropped, so it does not call onShareClicked again.
   */
  @Override
  public void doClick(View view) {
    activity.onShareClicked();
  }
}
