/*
 * Command whose call asks the BandCommandManager's bleConnection to enable high-speed DFU on the
 * band.
 */
package com.caltenex.band.my.ble.command;

/**
 * 开启高速 Dfu 升级
 *
 */
class EnableHsDfuTask implements BleCommand {

    final BandCommandManager client;

    EnableHsDfuTask(BandCommandManager client) {
        this.client = client;
    }

    @Override
    public void call() {
        client.bleConnection.enableHsDfu();
    }
}
