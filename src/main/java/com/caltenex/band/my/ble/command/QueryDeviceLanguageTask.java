package com.caltenex.band.my.ble.command;

/**
 * 查询设备的语言
 *
 */
class QueryDeviceLanguageTask implements BleCommand {

    final BandCommandManager client;

    QueryDeviceLanguageTask(BandCommandManager client) {
        this.client = client;
    }

    @Override
    public void call() {
        // The reply goes to client.deviceLanguageHandler, not to a callback chosen by the caller.
        client.bleConnection.queryDeviceLanguage(client.deviceLanguageHandler);
    }
}
