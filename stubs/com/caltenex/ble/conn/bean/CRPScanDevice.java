/* Stand-in for the band's SDK (no Bluetooth): a data holder of the SDK. */
package com.caltenex.ble.conn.bean;

/**
 * One band found by a scan: its advertised (broadcast) name, MAC address and signal strength.
 */
public class CRPScanDevice {
    private String name;
    private String macAddress;
    private int rssi;

    public CRPScanDevice(String name, String macAddress, int rssi) {
        this.name = name;
        this.macAddress = macAddress;
        this.rssi = rssi;
    }

    public String getName() { return name; }
    public String getMacAddress() { return macAddress; }
    public int getRssi() { return rssi; }
}
