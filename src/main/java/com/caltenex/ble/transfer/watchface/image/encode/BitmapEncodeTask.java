package com.caltenex.ble.transfer.watchface.image.encode;

import android.graphics.Bitmap;

class BitmapEncodeTask implements Runnable {
    final Bitmap bitmap;
    final BitmapEncoder encoder;
    final ImageCallback callback;

    BitmapEncodeTask(BitmapEncoder encoder, Bitmap bitmap) {
        this.encoder = encoder;
        this.bitmap = bitmap;
        // The callback of the call that started this task, kept so a later encodeAsync call does
        // not redirect this result.
        this.callback = encoder.callback;
    }

    @Override
    public void run() {
        RunLengthPacker packer = encoder.encode(bitmap);
        callback.onDataReady(packer);
    }
}
