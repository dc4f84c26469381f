/*
 * Takes parsed ECG values from an Rx stream and draws them in both the main wave and the
 * thumbnail.
 */
package com.caltenex.band.my.view.activity;

import io.reactivex.functions.Consumer;

class EcgMeasureResultConsumer implements Consumer<int[]> {
  final BandEcgMeasureResultActivity activity;

  EcgMeasureResultConsumer(BandEcgMeasureResultActivity activity) {
    this.activity = activity;
  }

  /**
   * Both calls receive the same array reference, with the main wave drawn first, and no copy is
   * made here.
   */
  @Override
  public void accept(int[] values) throws Exception {
    activity.showEcgWave(values);
    activity.showThumbnailWave(values);
  }
}
