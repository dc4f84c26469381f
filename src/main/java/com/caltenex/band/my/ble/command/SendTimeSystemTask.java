/*
 * Sends the time system setting as a byte through the BandCommandManager's bleConnection; the
 * value is forwarded without checks.
 */
package com.caltenex.band.my.ble.command;

/**
 * 发送时间制式
 *
 */
class SendTimeSystemTask implements BleCommand {

    final BandCommandManager client;
    final byte timeSystem;

    SendTimeSystemTask(BandCommandManager client, byte timeSystem) {
        this.client = client;
        this.timeSystem = timeSystem;
    }

    @Override
    public void call() {
        client.bleConnection.sendTimeSystem(timeSystem);
    }
}
