/*
 * Acts as an Rx mapping step that turns an Ecg record into an exported File using EcgFileExporter.
 */
package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.util.export.EcgFileExporter;

import java.io.File;

import io.reactivex.functions.Function;

class EcgShareFileFunction implements Function<Ecg, File> {
  final BandEcgMeasureResultActivity activity;

  EcgShareFileFunction(BandEcgMeasureResultActivity activity) {
    this.activity = activity;
  }

  /**
   * A new exporter is built for each record with the activity, and any exception from export
   * propagates out of apply into the stream.
   */
  @Override
  public File apply(Ecg ecg) throws Exception {
    return new EcgFileExporter(activity, ecg).export();
  }
}
