/*
 * Asks the BandCommandManager's bleConnection to sync the band's time; it takes no arguments.
 */
package com.caltenex.band.my.ble.command;

/**
 * 同步时间
 *
 */
class SyncTimeTask implements BleCommand {

    final BandCommandManager client;

    SyncTimeTask(BandCommandManager client) {
        this.client = client;
    }

    @Override
    public void call() {
        client.bleConnection.syncTime();
    }
}
