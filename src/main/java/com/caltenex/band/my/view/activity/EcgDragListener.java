/*
 * Relays position changes from a DragImageView to the ECG result activity's onDragImageChanged.
 */
package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.view.component.DragImageView;

class EcgDragListener implements DragImageView.DragImageCallback {
  final BandEcgMeasureResultActivity activity;

  EcgDragListener(BandEcgMeasureResultActivity activity) {
    this.activity = activity;
  }

  /**
   * The position is passed through unchanged, with no range check here.
   */
  @Override
  public void onDragChanged(int position) {
    activity.onDragImageChanged(position);
  }
}
