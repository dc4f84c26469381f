/*
 * Builds the band's today-weather record from either the vendor report or the third-party answer.
 * It also holds the helpers both converters share: picking the first city, mapping third-party
 * condition codes to band icon ids, and converting temperatures into the unit the band setting
 * selects. The setting is read on every conversion, so a change applies to the next call.
 */
package com.caltenex.band.my.weather;

import com.caltenex.band.my.model.band.provider.BandWeatherTempSystemProvider;
import com.caltenex.band.my.model.net.WeatherEntity;
import com.caltenex.band.my.model.net.YahooWeatherEntity;
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo;

/**
 * Today's weather for the band, in the chosen temperature unit (BandWeatherTempSystemProvider).
 */
public class TodayWeatherConverter {

    /** The band's weather icons. */
    static final int CLOUDY = 0;
    static final int FOGGY = 1;
    static final int OVERCAST = 2;
    static final int RAINY = 3;
    static final int SNOWY = 4;
    static final int SUNNY = 5;
    static final int SANDSTORM = 6;
    static final int HAZE = 7;

    private TodayWeatherConverter() {
    }

    /**
     * The vendor's report is made for the band: its condition code is the band's icon, its
     * temperatures are Celsius.
     */
    public static CRPTodayWeatherInfo convertToday(WeatherEntity weatherEntity) {
        // Both the report and its today block must be non-null; there is no fallback here.
        WeatherEntity.TodayBean today = weatherEntity.getToday();
        return new CRPTodayWeatherInfo(weatherEntity.getCity(), today.getCond(),
                fromCelsius(today.getTemp()));
    }

    /**
     * The first city of the third-party answer (Fahrenheit); null when there is none.
     */
    public static CRPTodayWeatherInfo convertYahooToday(YahooWeatherEntity yahooWeatherEntity) {
        YahooWeatherEntity.WeathersBean weather = firstWeather(yahooWeatherEntity);
        if (weather == null || weather.getObservation() == null) {
            return null;
        }
        YahooWeatherEntity.ObservationBean observation = weather.getObservation();
        // A missing location sends a null city, and a missing temperature counts as 0°F.
        String city = weather.getLocation() != null ? weather.getLocation().getDisplayName() : null;
        int temp = observation.getTemperature() != null ? observation.getTemperature().getNow() : 0;
        return new CRPTodayWeatherInfo(city, toWeatherId(observation.getConditionCode()),
                fromFahrenheit(temp));
    }

    /**
     * Returns null for a null answer or an empty city list, so callers only need to test this
     * result.
     */
    static YahooWeatherEntity.WeathersBean firstWeather(YahooWeatherEntity yahooWeatherEntity) {
        if (yahooWeatherEntity == null || yahooWeatherEntity.getWeathers() == null
                || yahooWeatherEntity.getWeathers().isEmpty()) {
            return null;
        }
        return yahooWeatherEntity.getWeathers().get(0);
    }

    /**
     * The band's icon for a third-party condition code (0 tornado .. 47 isolated
     * thundershowers).
     */
    static int toWeatherId(int conditionCode) {
        // The order of the checks settles overlapping ranges: single codes come first, and snow is
        // tested before the catch-all rain test. So 5 to 7 give SNOWY although they are at most
        // 12, while 11 gives RAINY and 32 gives SUNNY. Codes no branch takes, such as 28 or 44,
        // give CLOUDY, and negative codes take the rain branch.
        if (conditionCode == 19) {
            return SANDSTORM;
        } else if (conditionCode == 20) {
            return FOGGY;
        } else if (conditionCode == 21 || conditionCode == 22) {
            return HAZE;
        } else if (conditionCode == 26) {
            return OVERCAST;
        } else if ((conditionCode >= 5 && conditionCode <= 7)
                || (conditionCode >= 13 && conditionCode <= 18)
                || (conditionCode >= 41 && conditionCode <= 43) || conditionCode == 46) {
            return SNOWY;
        } else if (conditionCode <= 12 || conditionCode == 35
                || (conditionCode >= 37 && conditionCode <= 40) || conditionCode == 45
                || conditionCode == 47) {
            return RAINY;
        } else if ((conditionCode >= 31 && conditionCode <= 34) || conditionCode == 36) {
            return SUNNY;
        }
        return CLOUDY;
    }

    static int fromCelsius(int celsius) {
        // celsius * 9 is integer math, then divided as float: 25 gives 45.0 + 32 = 77, and -1
        // gives 30.2, which rounds to 30.
        return isFahrenheit() ? Math.round(celsius * 9 / 5f + 32) : celsius;
    }

    static int fromFahrenheit(int fahrenheit) {
        // In Celsius mode, (50 - 32) * 5 / 9 gives 10 and 0 gives -17.8, which rounds to -18; in
        // Fahrenheit mode the value passes through unchanged.
        return isFahrenheit() ? fahrenheit : Math.round((fahrenheit - 32) * 5 / 9f);
    }

    private static boolean isFahrenheit() {
        // Only 1 selects Fahrenheit; every other setting is treated as Celsius.
        return BandWeatherTempSystemProvider.getBandWeatherTempSystem() == 1;
    }
}
