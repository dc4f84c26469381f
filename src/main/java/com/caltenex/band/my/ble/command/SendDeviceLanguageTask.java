/*
 * Sets the band's language by passing the stored byte code to bleConnection.sendDeviceLanguage;
 * the byte is not checked here.
 */
package com.caltenex.band.my.ble.command;

/**
 * 设置设备语言
 *
 */
class SendDeviceLanguageTask implements BleCommand {

    final BandCommandManager client;
    final byte language;

    SendDeviceLanguageTask(BandCommandManager client, byte language) {
        this.client = client;
        this.language = language;
    }

    @Override
    public void call() {
        client.bleConnection.sendDeviceLanguage(language);
    }
}
