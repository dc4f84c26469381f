package com.caltenex.band.my.view.activity;

import io.reactivex.functions.Consumer;

class EcgMeasureResultConsumer implements Consumer<int[]> {
  final BandEcgMeasureResultActivity activity;

  EcgMeasureResultConsumer(BandEcgMeasureResultActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(int[] values) throws Exception {
    BandEcgMeasureResultActivity.access$1900(activity, values);
    BandEcgMeasureResultActivity.access$3300(activity, values);
  }
}
