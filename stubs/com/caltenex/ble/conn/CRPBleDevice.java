/* Stand-in for the band's SDK (no Bluetooth): one band, by MAC address, linked to the SimulatedBand. */
package com.caltenex.ble.conn;

/**
 * connect() returns the connection at once; its state listener then hears connecting and, when
 * the simulated band is reachable at this address, connected.
 */
public class CRPBleDevice {
    private final String macAddress;
    private CRPBleConnection connection;

    public CRPBleDevice(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Drops any earlier connection of this device silently and starts a new one.
     */
    public CRPBleConnection connect() {
        if (connection != null) {
            SimulatedBand.getInstance().close(connection, false);
        }
        connection = new CRPBleConnection(this);
        SimulatedBand.getInstance().connect(connection);
        return connection;
    }

    /**
     * Ends the connection; its state listener hears disconnected.
     */
    public void disconnect() {
        if (connection != null) {
            SimulatedBand.getInstance().close(connection, true);
            connection = null;
        }
    }

    public boolean isConnected() {
        return connection != null && SimulatedBand.getInstance().link == connection;
    }
}
