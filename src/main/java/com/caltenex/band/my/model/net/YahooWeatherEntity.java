/*
 * Mirrors a nested third-party weather response. The top level is a list of WeathersBean, and each
 * entry holds a LocationBean name, an ObservationBean for current conditions, and a ForecastsBean
 * that wraps the daily list. ObservationBean and DailyBean share TemperatureBean. Every level is
 * null unless filled, so callers walk the chain with a null check at each step. Temperatures are
 * int Fahrenheit values, so matching WeatherEntity's Celsius figures takes a conversion done by
 * callers.
 */
package com.caltenex.band.my.model.net;

import java.util.List;

/**
 * 第三方天气：每个 woeid 一项，含当前观测和每日预报。温度为华氏度，conditionCode 为第三方的天气代码。
 */
public class YahooWeatherEntity {

    private List<WeathersBean> weathers;

    public List<WeathersBean> getWeathers() {
        return weathers;
    }

    public static class WeathersBean {

        private int woeid;
        private LocationBean location;
        private ObservationBean observation;
        private ForecastsBean forecasts;

        public int getWoeid() {
            return woeid;
        }

        public LocationBean getLocation() {
            return location;
        }

        public ObservationBean getObservation() {
            return observation;
        }

        public ForecastsBean getForecasts() {
            return forecasts;
        }
    }

    public static class LocationBean {

        private String displayName;

        public String getDisplayName() {
            return displayName;
        }
    }

    public static class ObservationBean {

        /**
         * Here the condition code comes with a text description, while DailyBean carries the code
         * alone.
         */
        private int conditionCode;
        private String conditionDescription;
        private TemperatureBean temperature;

        public int getConditionCode() {
            return conditionCode;
        }

        public String getConditionDescription() {
            return conditionDescription;
        }

        public TemperatureBean getTemperature() {
            return temperature;
        }
    }

    /**
     * Only wraps the daily list, so reaching one day's data takes getForecasts().getDaily(), and
     * either step can return null.
     */
    public static class ForecastsBean {

        private List<DailyBean> daily;

        public List<DailyBean> getDaily() {
            return daily;
        }
    }

    public static class DailyBean {

        private int conditionCode;
        private TemperatureBean temperature;

        public int getConditionCode() {
            return conditionCode;
        }

        public TemperatureBean getTemperature() {
            return temperature;
        }
    }

    /**
     * Shared by ObservationBean and DailyBean; the Celsius figure is (F - 32) * 5 / 9, so 77 gives
     * 25, and integer division in Java truncates, for example 70 gives 38 * 5 / 9 = 21.
     */
    public static class TemperatureBean {

        private int now;
        private int high;
        private int low;

        public int getNow() {
            return now;
        }

        public int getHigh() {
            return high;
        }

        public int getLow() {
            return low;
        }
    }
}
