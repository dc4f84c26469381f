/*
 * Handles the firmware version the band reports. It records the version on the bound model and
 * then asks BandCommandManager to check for a newer one. The check result arrives separately.
 */
package com.caltenex.band.my.ble.callback;

import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.ble.conn.callback.CRPDeviceFirmwareVersionCallback;

/**
 * Receives the band's firmware version: keeps it on the bound model (SendMessageTask sends its
 * code) and checks it for a newer firmware, whose result goes to NewFirmwareVersionHandler.
 */
public class FirmwareVersionHandler implements CRPDeviceFirmwareVersionCallback {

    /**
     * Check type of the regular firmware channel.
     */
    private static final int CHECK_TYPE_NORMAL = 0;

    @Override
    public void onDeviceFirmwareVersion(String version) {
        BaseBandModel bandModel = BandModelManager.getInstance().getBoundModel();
        // Without a bound model the version is not recorded, but the update check below still
        // runs.
        if (bandModel != null) {
            bandModel.setFirmwareVersion(version);
        }
        // Runs on every report, so each connect triggers a fresh check on channel 0.
        BandCommandManager.getInstance().checkFirmwareVersion(version, CHECK_TYPE_NORMAL);
    }
}
