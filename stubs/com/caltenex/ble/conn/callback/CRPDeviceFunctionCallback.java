/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPFunctionInfo;

/**
 * The functions shown on, or supported by, the band.
 */
public interface CRPDeviceFunctionCallback {
    void onFunction(CRPFunctionInfo info);
}
