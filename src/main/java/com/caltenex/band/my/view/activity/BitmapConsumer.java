/*
 * Rx consumer that hands each bitmap it receives to the camera activity's onBitmapReady, on
 * whichever thread the subscription delivers.
 */
package com.caltenex.band.my.view.activity;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

class BitmapConsumer implements Consumer<Bitmap> {
  final GoogleCameraActivity activity;

  BitmapConsumer(GoogleCameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Bitmap bitmap) throws Exception {
    activity.onBitmapReady(bitmap);
  }
}
