/*
 * Read-only weather response from the app server: a result code, the city, one TodayBean for the
 * current day and a list of ForecastBean for the following days. Temperatures are held as int, so
 * only whole degrees are carried. The getters return the stored objects rather than copies, and
 * any nested part that is not filled is null.
 */
package com.caltenex.band.my.model.net;

import java.util.List;

/**
 * 天气：今天的天气和未来几天的预报。温度为摄氏度，cond 为天气状况代码。
 */
public class WeatherEntity {

    private int code;
    private String city;
    private TodayBean today;
    private List<ForecastBean> forecast;

    public int getCode() {
        return code;
    }

    public String getCity() {
        return city;
    }

    public TodayBean getToday() {
        return today;
    }

    public List<ForecastBean> getForecast() {
        return forecast;
    }

    /**
     * Unlike ForecastBean, this also carries the current temperature and a text description next
     * to the code.
     */
    public static class TodayBean {

        private int cond;
        private String text;
        private int temp;
        private int low;
        private int high;

        public int getCond() {
            return cond;
        }

        public String getText() {
            return text;
        }

        public int getTemp() {
            return temp;
        }

        public int getLow() {
            return low;
        }

        public int getHigh() {
            return high;
        }
    }

    public static class ForecastBean {

        /**
         * date is kept as the string that was received; nothing here parses it.
         */
        private String date;
        private int cond;
        private int low;
        private int high;

        public String getDate() {
            return date;
        }

        public int getCond() {
            return cond;
        }

        public int getLow() {
            return low;
        }

        public int getHigh() {
            return high;
        }
    }
}
