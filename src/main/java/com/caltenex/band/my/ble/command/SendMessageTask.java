/*
 * Sends a typed text message to the band through bleConnection.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.band.my.ble.bandmodel.BandModelManager;

/**
 * 发送消息
 *
 */
class SendMessageTask implements BleCommand {

    final BandCommandManager client;
    final String message;
    final int messageType;

    SendMessageTask(BandCommandManager client, String message, int messageType) {
        this.client = client;
        this.message = message;
        this.messageType = messageType;
    }

    @Override
    public void call() {
        // The firmware version code of the bound band model is read at call time, not at
        // construction, and sent along with the message.
        int versionCode = BandModelManager.getInstance().getBoundModel().getFirmwareVersionCode();
        client.bleConnection.sendMessage(message, messageType, versionCode);
    }
}
