/*
 * Passes the encoder's finished RunLengthPacker to the ImageTransfer given at construction,
 * calling onImageEncoded on the encoding thread.
 */
package com.caltenex.ble.transfer.watchface.image;

import com.caltenex.ble.transfer.watchface.image.encode.ImageCallback;
import com.caltenex.ble.transfer.watchface.image.encode.RunLengthPacker;

class TransferCallbackAdapter implements ImageCallback {
    final ImageTransfer transfer;

    TransferCallbackAdapter(ImageTransfer transfer) {
        this.transfer = transfer;
    }

    @Override
    public void onDataReady(RunLengthPacker packer) {
        transfer.onImageEncoded(packer);
    }
}
