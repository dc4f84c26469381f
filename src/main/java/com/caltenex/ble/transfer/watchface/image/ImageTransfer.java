/*
 * Encodes a bitmap through the shared encoder, then sends the packed bytes through BaseTransfer
 * and relays progress, completion and errors to the listener. transferImage starts the chain;
 * onImageEncoded, reached through TransferCallbackAdapter, hands the data to the base class and
 * starts sending.
 */
package com.caltenex.ble.transfer.watchface.image;

import android.graphics.Bitmap;

import com.caltenex.ble.R;
import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener;
import com.caltenex.ble.transfer.BaseTransfer;
import com.caltenex.ble.transfer.watchface.image.encode.BitmapEncoder;
import com.caltenex.ble.transfer.watchface.image.encode.RunLengthPacker;
import com.caltenex.ble.util.ContextHolder;

/**
 * Sends a watch-face background picture: run-length encoded on the encoder's thread, then sent
 * in 256-byte packets under its own command, with progress to the listener.
 */
public class ImageTransfer extends BaseTransfer {
    /**
     * Command code of the background picture, next to the face file's 0x74.
     */
    private static final int CMD_IMAGE = 0x75;

    private final CRPWatchFaceTransListener listener;

    public ImageTransfer(CRPWatchFaceTransListener listener) {
        this.listener = listener;
        setCommand(CMD_IMAGE);
    }

    public void transferImage(Bitmap bitmap) {
        BitmapEncoder.getInstance().encodeAsync(bitmap, new TransferCallbackAdapter(this));
    }

    void onImageEncoded(RunLengthPacker packer) {
        // startTransfer posts the sends to the main looper, so packets go out on the main thread
        // whichever thread delivers the encoded data.
        setData(packer.encode(), 256);
        startTransfer();
    }

    @Override
    protected void onProgressChanged(int progress) {
        listener.onTransProgressChanged(progress);
    }

    @Override
    protected void onTransferCompleted() {
        // The listener is told before reset clears the payload; on error, the payload and queued
        // sends are cleared first.
        listener.onTransCompleted();
        reset();
    }

    @Override
    protected void onTransferError() {
        reset();
        // ContextHolder must already be set, because the error text comes from its context.
        listener.onError(ContextHolder.getContext().getString(R.string.watch_face_trans_error_msg));
    }
}
