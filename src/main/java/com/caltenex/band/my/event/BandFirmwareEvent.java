/*
 * Wraps the firmware check result so it can be posted as one object; the type meanings follow
 * BandFirmwareModel.getType.
 */
package com.caltenex.band.my.event;

import com.caltenex.band.my.model.BandFirmwareModel;

/**
 * Posted with the result of the firmware check: type 0 new version, 2 forced upgrade, -1 latest.
 */
public class BandFirmwareEvent {

    private final BandFirmwareModel firmwareModel;

    public BandFirmwareEvent(BandFirmwareModel firmwareModel) {
        this.firmwareModel = firmwareModel;
    }

    public BandFirmwareModel getFirmwareModel() {
        return firmwareModel;
    }
}
