package com.caltenex.band.my.ble.command;

/**
 * 查询固件版本
 *
 */
class QueryFirmwareVersionTask implements BleCommand {

    final BandCommandManager client;

    QueryFirmwareVersionTask(BandCommandManager client) {
        this.client = client;
    }

    @Override
    public void call() {
        // With no connection the query is skipped silently; otherwise the reply goes to
        // client.firmwareVersionHandler.
        if (client.bleConnection != null) {
            client.bleConnection.queryFrimwareVersion(client.firmwareVersionHandler);
        }
    }
}
