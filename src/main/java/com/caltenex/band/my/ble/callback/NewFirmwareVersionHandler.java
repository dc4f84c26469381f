/*
 * Turns the two outcomes of a firmware check into a BandFirmwareModel and posts it as a
 * BandFirmwareEvent, so subscribers handle "new version" and "already latest" as a single event
 * type.
 */
package com.caltenex.band.my.ble.callback;

import com.caltenex.band.my.event.BandFirmwareEvent;
import com.caltenex.band.my.model.BandFirmwareModel;
import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.callback.CRPDeviceNewFirmwareVersionCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the result of checkFirmwareVersion and posts it as a BandFirmwareEvent.
 */
public class NewFirmwareVersionHandler implements CRPDeviceNewFirmwareVersionCallback {

    /**
     * Type of the posted model when the band already runs the latest firmware.
     */
    private static final int TYPE_LATEST = -1;

    @Override
    public void onNewFirmwareVersion(CRPFirmwareVersionInfo info) {
        // type, version and notes are copied from the library's info unchanged.
        post(new BandFirmwareModel(info.getType(), info.getVersion(), info.getChangeNotes()));
    }

    @Override
    public void onLatestVersion() {
        // version and notes are null in this case, so subscribers must check the type before
        // reading them.
        post(new BandFirmwareModel(TYPE_LATEST, null, null));
    }

    private void post(BandFirmwareModel firmwareModel) {
        EventBus.getDefault().post(new BandFirmwareEvent(firmwareModel));
    }
}
