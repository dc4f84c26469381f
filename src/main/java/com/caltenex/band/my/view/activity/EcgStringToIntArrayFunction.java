/*
 * Acts as an Rx mapping step that parses a raw ECG string into an int array.
 */
package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.util.parser.EcgDataParser;

import io.reactivex.functions.Function;

class EcgStringToIntArrayFunction implements Function<String, int[]> {
  final BandEcgMeasureResultActivity activity;

  EcgStringToIntArrayFunction(BandEcgMeasureResultActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a fresh EcgDataParser, and an exception from parse propagates out of apply.
   */
  @Override
  public int[] apply(String data) throws Exception {
    return new EcgDataParser().parse(data);
  }
}
