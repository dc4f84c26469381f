/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

/**
 * Whether the band is stuck in upgrade mode and needs a restore.
 */
public interface CRPDeviceDfuStatusCallback {
    void onDfuStatus(boolean inDfuMode);
}
