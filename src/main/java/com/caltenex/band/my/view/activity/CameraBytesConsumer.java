/*
 * Passes each byte array emitted by an RxJava stream to the camera activity, which renders it.
 */
package com.caltenex.band.my.view.activity;

import io.reactivex.functions.Consumer;

class CameraBytesConsumer implements Consumer<byte[]> {
    final GoogleCameraActivity activity;

    CameraBytesConsumer(GoogleCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(byte[] bytes) throws Exception {
        activity.renderCameraBytes(bytes);
    }
}
