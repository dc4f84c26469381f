/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;

/**
 * A period of the band: do-not-disturb or quick view (raise to view).
 */
public interface CRPDevicePeriodTimeCallback {
    int DO_NOT_DISTURB = 1;
    int QUICK_VIEW = 2;

    void onPeriodTime(int type, CRPPeriodTimeInfo info);
}
