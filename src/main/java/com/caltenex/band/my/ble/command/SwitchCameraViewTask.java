/*
 * Puts the band into camera mode through the BandCommandManager's bleConnection; the command
 * carries no arguments.
 */
package com.caltenex.band.my.ble.command;

/**
 * 开启手环摄像。进入拍照模式
 *
 */
class SwitchCameraViewTask implements BleCommand {

    final BandCommandManager client;

    SwitchCameraViewTask(BandCommandManager client) {
        this.client = client;
    }

    @Override
    public void call() {
        client.bleConnection.switchCameraView();
    }
}
