/*
 * Converts the second weather response type into today's weather and the forecast, and passes both
 * to BandSyncHelper, today first.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.net.YahooWeatherEntity;
import com.caltenex.band.my.weather.FutureWeatherConverter;
import com.caltenex.band.my.weather.TodayWeatherConverter;
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo;

import io.reactivex.functions.Consumer;

class YahooWeatherConsumer implements Consumer<YahooWeatherEntity> {

    final BandSyncHelper presenter;

    YahooWeatherConsumer(BandSyncHelper presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(YahooWeatherEntity yahooWeatherEntity) throws Exception {
        // There is no null or status-code check here, so the entity goes straight to both
        // converters.
        CRPTodayWeatherInfo todayWeatherInfo =
                TodayWeatherConverter.convertYahooToday(yahooWeatherEntity);
        presenter.syncTodayWeather(todayWeatherInfo);
        CRPFutureWeatherInfo futureWeatherInfo =
                FutureWeatherConverter.convertYahooForecast(yahooWeatherEntity);
        presenter.syncFutureWeather(futureWeatherInfo);
    }
}
