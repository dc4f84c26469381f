/*
 * Immutable value holding the firmware check outcome, the new version string and its change notes.
 * It is Serializable, so it can travel in an Intent extra or Bundle.
 */
package com.caltenex.band.my.model;

import java.io.Serializable;

/**
 * Result of the band's firmware check, handed to the upgrade screen. type: 0 a new version is
 * available, 2 the upgrade is forced, other values nothing to do.
 */
public class BandFirmwareModel implements Serializable {

    private final int type;
    private final String version;
    /**
     * Text shown with the upgrade offer, stored as given without checks.
     */
    private final String changeNotes;

    public BandFirmwareModel(int type, String version, String changeNotes) {
        this.type = type;
        this.version = version;
        this.changeNotes = changeNotes;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getChangeNotes() {
        return changeNotes;
    }
}
