/*
 * Wraps one command whose call asks the BandCommandManager's shared bleConnection to abort a
 * firmware upgrade.
 */
package com.caltenex.band.my.ble.command;

/**
 * 取消固件升级
 *
 */
class AbortFirmwareUpgradeTask implements BleCommand {

    final BandCommandManager client;

    AbortFirmwareUpgradeTask(BandCommandManager client) {
        this.client = client;
    }

    @Override
    public void call() {
        client.bleConnection.abortFirmwareUpgrade();
    }
}
