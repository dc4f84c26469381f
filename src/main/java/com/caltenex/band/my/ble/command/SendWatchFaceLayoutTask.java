/*
 * Writes the watch face component layout to the band by passing the CRPWatchFaceLayoutInfo
 * captured at construction to bleConnection.sendWatchFaceLayout when called.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;

/**
 * 发送表盘功能组件布局
 *
 */
class SendWatchFaceLayoutTask implements BleCommand {

    final BandCommandManager client;
    final CRPWatchFaceLayoutInfo layoutInfo;

    SendWatchFaceLayoutTask(BandCommandManager client, CRPWatchFaceLayoutInfo layoutInfo) {
        this.client = client;
        this.layoutInfo = layoutInfo;
    }

    @Override
    public void call() {
        client.bleConnection.sendWatchFaceLayout(layoutInfo);
    }
}
