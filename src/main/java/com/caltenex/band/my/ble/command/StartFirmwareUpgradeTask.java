/*
 * Starts a firmware upgrade through the BandCommandManager's bleConnection, handing over the
 * CRPBleFirmwareUpgradeListener given at construction; AbortFirmwareUpgradeTask sends the matching
 * abort.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;

/**
 * 固件升级
 *
 */
class StartFirmwareUpgradeTask implements BleCommand {

    final BandCommandManager client;
    final CRPBleFirmwareUpgradeListener listener;

    StartFirmwareUpgradeTask(BandCommandManager client, CRPBleFirmwareUpgradeListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void call() {
        client.bleConnection.startFirmwareUpgrade(listener);
    }
}
