/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.listener;

/**
 * The shutter key on the band was pressed (after switchCameraView).
 */
public interface CRPCameraOperationListener {
    void onTakePhoto();
}
