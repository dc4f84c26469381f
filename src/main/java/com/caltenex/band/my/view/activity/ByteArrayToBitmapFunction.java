/*
 * Rx mapping step that turns encoded image bytes into a reduced-size bitmap before it reaches the
 * consumer.
 */
package com.caltenex.band.my.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.functions.Function;

class ByteArrayToBitmapFunction implements Function<byte[], Bitmap> {
  final GoogleCameraActivity activity;

  ByteArrayToBitmapFunction(GoogleCameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public Bitmap apply(byte[] bytes) throws Exception {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // A sample size of 4 divides width and height by four, so a 4000x3000 image decodes to
    // 1000x750.
    options.inSampleSize = 4;
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
  }
}
