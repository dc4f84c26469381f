package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.model.band.BaseBandModel;

import io.reactivex.functions.Consumer;

/**
 * Hands each emitted BaseBandModel to the activity through addScannedBand. It runs on whatever thread
 * the stream delivers on.
 */
class BandScanModelConsumer implements Consumer<BaseBandModel> {
  final BandScanActivity activity;

  BandScanModelConsumer(BandScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(BaseBandModel model) throws Exception {
    BandScanActivity.addScannedBand(activity, model);
  }
}
