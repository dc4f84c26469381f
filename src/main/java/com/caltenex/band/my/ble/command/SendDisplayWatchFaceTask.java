/*
 * Switches the band's displayed watch face by id.
 */
package com.caltenex.band.my.ble.command;

/**
 * 切换表盘
 *
 */
class SendDisplayWatchFaceTask implements BleCommand {

    final BandCommandManager client;
    final int watchFaceId;

    SendDisplayWatchFaceTask(BandCommandManager client, int watchFaceId) {
        this.client = client;
        this.watchFaceId = watchFaceId;
    }

    @Override
    public void call() {
        // Narrowed to a byte, so only the low 8 bits are sent: an id of 300 arrives as 44.
        client.bleConnection.sendDisplayWatchFace((byte) watchFaceId);
    }
}
