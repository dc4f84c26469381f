package com.caltenex.ble.transfer.watchface.image.encode;

import android.graphics.Bitmap;

class BitmapEncodeTask implements Runnable {
    final Bitmap bitmap;
    final BitmapEncoder encoder;

    BitmapEncodeTask(BitmapEncoder encoder, Bitmap bitmap) {
        this.encoder = encoder;
        this.bitmap = bitmap;
    }

    /**
     * Reads encoder.callback when encoding ends, so a later encodeAsync call can redirect this
     * result.
     */
    @Override
    public void run() {
        RunLengthPacker packer = encoder.encode(bitmap);
        encoder.callback.onDataReady(packer);
    }
}
