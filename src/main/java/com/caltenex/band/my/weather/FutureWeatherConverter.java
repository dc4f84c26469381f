/*
 * Builds the band's multi-day forecast from either weather source, one FutureBean per day in
 * source order. Icon ids and unit conversion come from TodayWeatherConverter, so the temperature
 * unit follows the band setting at the time of the call. A missing list gives an empty forecast,
 * never null.
 */
package com.caltenex.band.my.weather;

import com.caltenex.band.my.model.net.WeatherEntity;
import com.caltenex.band.my.model.net.YahooWeatherEntity;
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The forecast for the band, one entry a day, in the chosen temperature unit.
 */
public class FutureWeatherConverter {

    private FutureWeatherConverter() {
    }

    /**
     * The vendor's days already carry band icon ids and Celsius, so only the temperatures are
     * converted. weatherEntity itself must be non-null, while a null forecast list sends an empty
     * forecast.
     */
    public static CRPFutureWeatherInfo convertForecast(WeatherEntity weatherEntity) {
        List<CRPFutureWeatherInfo.FutureBean> future = new ArrayList<>();
        if (weatherEntity.getForecast() != null) {
            for (WeatherEntity.ForecastBean day : weatherEntity.getForecast()) {
                future.add(new CRPFutureWeatherInfo.FutureBean(day.getCond(),
                        TodayWeatherConverter.fromCelsius(day.getLow()),
                        TodayWeatherConverter.fromCelsius(day.getHigh())));
            }
        }
        return new CRPFutureWeatherInfo(future);
    }

    /**
     * Days of the first city of the third-party answer; an empty forecast when it has none.
     */
    public static CRPFutureWeatherInfo convertYahooForecast(YahooWeatherEntity yahooWeatherEntity) {
        List<CRPFutureWeatherInfo.FutureBean> future = new ArrayList<>();
        YahooWeatherEntity.WeathersBean weather = TodayWeatherConverter.firstWeather(yahooWeatherEntity);
        // Any missing level, from the answer down to the daily list, leaves the forecast empty.
        if (weather != null && weather.getForecasts() != null && weather.getForecasts().getDaily() != null) {
            for (YahooWeatherEntity.DailyBean day : weather.getForecasts().getDaily()) {
                YahooWeatherEntity.TemperatureBean temperature = day.getTemperature();
                // A day without a temperature block counts as 0°F, which shows as -18 when the
                // band uses Celsius: (0 - 32) * 5 / 9 gives -17.8, which rounds to -18.
                int low = temperature != null ? temperature.getLow() : 0;
                int high = temperature != null ? temperature.getHigh() : 0;
                future.add(new CRPFutureWeatherInfo.FutureBean(
                        TodayWeatherConverter.toWeatherId(day.getConditionCode()),
                        TodayWeatherConverter.fromFahrenheit(low),
                        TodayWeatherConverter.fromFahrenheit(high)));
            }
        }
        return new CRPFutureWeatherInfo(future);
    }
}
