/*
 * Replaces the watch face background image: the Bitmap and the CRPWatchFaceTransListener are
 * captured at construction and passed together to bleConnection.switchWatchFaceBackground when
 * call runs, using the same listener type as SendWatchFaceTask.
 */
package com.caltenex.band.my.ble.command;

import android.graphics.Bitmap;

import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener;

/**
 * 切换表盘背景图
 *
 */
class SwitchWatchFaceBackgroundTask implements BleCommand {

    final BandCommandManager client;
    final Bitmap bitmap;
    final CRPWatchFaceTransListener listener;

    SwitchWatchFaceBackgroundTask(BandCommandManager client, Bitmap bitmap,
            CRPWatchFaceTransListener listener) {
        this.client = client;
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    public void call() {
        client.bleConnection.switchWatchFaceBackground(bitmap, listener);
    }
}
