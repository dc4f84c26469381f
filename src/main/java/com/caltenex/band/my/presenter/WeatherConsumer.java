/*
 * Turns a weather response into band weather info. When the code is 0, it converts today's
 * conditions and the forecast with the two converters and hands both to BandSyncHelper, today
 * first.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.net.WeatherEntity;
import com.caltenex.band.my.weather.FutureWeatherConverter;
import com.caltenex.band.my.weather.TodayWeatherConverter;
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo;

import io.reactivex.functions.Consumer;

class WeatherConsumer implements Consumer<WeatherEntity> {

    final BandSyncHelper presenter;

    WeatherConsumer(BandSyncHelper presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(WeatherEntity weatherEntity) throws Exception {
        if (weatherEntity == null) {
            return;
        }
        // Any non-zero code, like a null entity, is dropped without sending anything to the band.
        if (weatherEntity.getCode() == 0) {
            CRPTodayWeatherInfo crpTodayWeatherInfo = TodayWeatherConverter.convertToday(weatherEntity);
            presenter.syncTodayWeather(crpTodayWeatherInfo);

            CRPFutureWeatherInfo crpFutureWeatherInfo =
                    FutureWeatherConverter.convertForecast(weatherEntity);
            presenter.syncFutureWeather(crpFutureWeatherInfo);
        }
    }
}
