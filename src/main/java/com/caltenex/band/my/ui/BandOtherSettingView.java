/*
 * Lists the display calls of the other-settings screen, one per setting row, each taking its value
 * in the coded form given in the method's comment.
 */
package com.caltenex.band.my.ui;

import com.caltenex.band.my.model.BandPeriodTimeModel;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;

/**
 * The band's other settings page.
 */
public interface BandOtherSettingView {

    /**
     * 0 the 12-hour clock, 1 the 24-hour clock.
     */
    void showTimeSystem(int timeSystem);

    /**
     * 0 metric, 1 imperial.
     */
    void showMeasurementSystem(int measurementSystem);

    /**
     * The language arrives as a display string, unlike the time, unit and temperature systems,
     * which are numeric codes.
     */
    void showDisplayLanguage(String language);

    /**
     * Plain on/off switches; the matching period rows are set separately through
     * showQuickViewPeriod and showDoNotDisturbPeriod.
     */
    void showSedentaryReminder(boolean enable);

    void showQuickView(boolean enable);

    void showQuickViewPeriod(BandPeriodTimeModel period);

    void showDoNotDisturbPeriod(BandPeriodTimeModel period);

    /**
     * The row shows only when the band supports timed measuring.
     */
    void showHeartRateTimingMeasure(boolean supported, boolean enable);

    /**
     * The weather rows show only for models with weather; city and unit only while it is on.
     */
    void showWeather(boolean supported, boolean enable);

    /**
     * Null or empty: the phone's location.
     */
    void showLocationCity(String city);

    /**
     * 0 Celsius, 1 Fahrenheit.
     */
    void showWeatherTempSystem(int tempSystem);

    void showPhysiologcalPeriod(CRPPhysiologcalPeriodInfo info);

    void showSendError();
}
