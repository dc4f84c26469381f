/*
 * Sends a customized watch face to the band. The CRPCustomizeWatchFaceInfo and the
 * CRPWatchFaceTransListener are both fixed at construction; on call they are passed together to
 * bleConnection.sendWatchFace, which reports on the transfer to that listener.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.bean.CRPCustomizeWatchFaceInfo;
import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener;

/**
 * 发送自定义表盘
 *
 */
class SendWatchFaceTask implements BleCommand {

    final BandCommandManager client;
    final CRPCustomizeWatchFaceInfo info;
    final CRPWatchFaceTransListener listener;

    SendWatchFaceTask(BandCommandManager client, CRPCustomizeWatchFaceInfo info,
            CRPWatchFaceTransListener listener) {
        this.client = client;
        this.info = info;
        this.listener = listener;
    }

    @Override
    public void call() {
        client.bleConnection.sendWatchFace(info, listener);
    }
}
