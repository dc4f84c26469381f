/*
 * Receives the exported ECG file from an Rx stream, has the activity react to it, and then has it
 * shared.
 */
package com.caltenex.band.my.view.activity;

import java.io.File;

import io.reactivex.functions.Consumer;

class EcgFileConsumer implements Consumer<File> {
  final BandEcgMeasureResultActivity activity;

  EcgFileConsumer(BandEcgMeasureResultActivity activity) {
    this.activity = activity;
  }

  /**
   * onEcgFileCreated runs before shareEcgFile, so if the first throws, sharing is skipped and the
   * exception propagates out of accept.
   */
  @Override
  public void accept(File file) throws Exception {
    activity.onEcgFileCreated();
    activity.shareEcgFile(file);
  }
}
