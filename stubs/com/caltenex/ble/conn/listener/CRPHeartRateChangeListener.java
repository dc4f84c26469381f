/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo;

import java.util.List;

/**
 * Heart-rate results: live values of a dynamic measurement, a single measurement, a finished
 * dynamic measurement (also the answer to queryLastDynamicRate), the 24-hour or timed series of a
 * day (queryTodayHeartRate, queryPastHeartRate) and the sport sessions (queryMovementHeartRate).
 */
public interface CRPHeartRateChangeListener {
    void onMeasuring(int heartRate);

    void onOnceMeasureComplete(int heartRate);

    void onMeasureComplete(CRPHeartRateInfo info);

    void on24HourMeasureResult(CRPHeartRateInfo info);

    void onMovementMeasureResult(List<CRPMovementHeartRateInfo> list);
}
