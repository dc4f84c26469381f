/*
 * Relays position changes reported by an EcgView to the result activity's onEcgViewChanged method.
 */
package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.ecg.view.EcgView;

class EcgViewListener implements EcgView.EcgViewCallback {
  final BandEcgMeasureResultActivity activity;

  EcgViewListener(BandEcgMeasureResultActivity activity) {
    this.activity = activity;
  }

  /**
   * The position is forwarded as is.
   */
  @Override
  public void onEcgChanged(int position) {
    activity.onEcgViewChanged(position);
  }
}
