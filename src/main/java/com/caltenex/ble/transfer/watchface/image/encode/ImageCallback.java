/*
 * Hands the packed image from the encoder to whoever started the encode.
 */
package com.caltenex.ble.transfer.watchface.image.encode;

/**
 * Receives the encoded image, on the encoder's thread.
 */
public interface ImageCallback {
    void onDataReady(RunLengthPacker packer);
}
