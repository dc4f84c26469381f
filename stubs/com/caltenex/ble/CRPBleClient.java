/* Stand-in for the band's SDK (no Bluetooth): the SDK entry point; its one band is the SimulatedBand. */
package com.caltenex.ble;

import android.content.Context;

import com.caltenex.ble.conn.CRPBleDevice;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.callback.CRPScanCallback;
import com.caltenex.ble.util.ContextHolder;

public class CRPBleClient {
    private CRPScanCallback scanCallback;

    private CRPBleClient() {
    }

    /**
     * Keeps the context for the SDK (ContextHolder).
     */
    public static CRPBleClient create(Context context) {
        ContextHolder.setContext(context);
        return new CRPBleClient();
    }

    /**
     * Scans for scanPeriodMs; each band found goes to onScanning, all of them to onScanComplete.
     * A scan still running is stopped first.
     */
    public void scanDevice(CRPScanCallback callback, long scanPeriodMs) {
        cancelScan();
        scanCallback = callback;
        SimulatedBand.getInstance().scan(callback, scanPeriodMs);
    }

    /**
     * Stops the scan; no further scan callback follows.
     */
    public void cancelScan() {
        if (scanCallback != null) {
            SimulatedBand.getInstance().stopScan(scanCallback);
            scanCallback = null;
        }
    }

    public CRPBleDevice getBleDevice(String macAddress) {
        return new CRPBleDevice(macAddress);
    }
}
