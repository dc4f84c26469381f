/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.bean.CRPAlarmClockInfo;

import java.util.List;

/**
 * All alarm slots of the band.
 */
public interface CRPDeviceAlarmClockCallback {
    void onAlarmClock(List<CRPAlarmClockInfo> list);
}
