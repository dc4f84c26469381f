/*
 * Turns the band's other-message notifications on or off by forwarding the stored boolean to
 * bleConnection.sendOtherMessageState.
 */
package com.caltenex.band.my.ble.command;

/**
 * 发送其他消息状态
 *
 */
class SendOtherMessageStateTask implements BleCommand {

    final BandCommandManager client;
    final boolean enabled;

    SendOtherMessageStateTask(BandCommandManager client, boolean enabled) {
        this.client = client;
        this.enabled = enabled;
    }

    @Override
    public void call() {
        client.bleConnection.sendOtherMessageState(enabled);
    }
}
