/*
 * Logs the quick-view period the band reports and keeps nothing.
 */
package com.caltenex.band.my.ble.callback;

import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback;
import com.orhanobut.logger.Logger;

/**
 * Receives the band's quick-view (raise to view) period during the settings sync. Nothing in the
 * app keeps it; the period screen queries the band itself, so it is only logged.
 */
public class QuickViewTimeHandler implements CRPDevicePeriodTimeCallback {

    @Override
    public void onPeriodTime(int type, CRPPeriodTimeInfo info) {
        // type is ignored. The format does not pad minutes, so 7:05 to 22:00 logs as "7:5-22:0".
        Logger.d("quick view time: %d:%d-%d:%d", info.getStartHour(), info.getStartMinute(),
                info.getEndHour(), info.getEndMinute());
    }
}
