/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;

/**
 * The layout of the custom watch face.
 */
public interface CRPDeviceWatchFaceLayoutCallback {
    void onWatchFaceLayout(CRPWatchFaceLayoutInfo info);
}
