/* Stand-in for the band's SDK (no Bluetooth): a data holder of the SDK. */
package com.caltenex.ble.conn.bean;

import java.util.List;

/**
 * The forecast for the next days, one entry a day.
 */
public class CRPFutureWeatherInfo {
    private List<FutureBean> future;

    public CRPFutureWeatherInfo(List<FutureBean> future) {
        this.future = future;
    }

    public List<FutureBean> getFuture() { return future; }

    public static class FutureBean {
        private int weatherId;
        private int lowTemperature;
        private int highTemperature;

        public FutureBean(int weatherId, int lowTemperature, int highTemperature) {
            this.weatherId = weatherId;
            this.lowTemperature = lowTemperature;
            this.highTemperature = highTemperature;
        }

        public int getWeatherId() { return weatherId; }
        public int getLowTemperature() { return lowTemperature; }
        public int getHighTemperature() { return highTemperature; }
    }
}
