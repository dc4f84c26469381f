/* Stand-in for the band's SDK (no Bluetooth): a data holder of the SDK. */
package com.caltenex.ble.conn.bean;

/**
 * A firmware the band can be upgraded to. type: 0 = new version, 2 = forced upgrade.
 */
public class CRPFirmwareVersionInfo {
    private String version;
    private String changeNotes;
    private int type;

    public CRPFirmwareVersionInfo(String version, String changeNotes, int type) {
        this.version = version;
        this.changeNotes = changeNotes;
        this.type = type;
    }

    public String getVersion() { return version; }
    public String getChangeNotes() { return changeNotes; }
    public int getType() { return type; }
}
