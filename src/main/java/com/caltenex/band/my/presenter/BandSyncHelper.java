/*
 * Sends weather to the band when the weather push is on, and reports band measurements to the
 * server. sync picks one of three weather queries based on the stored city. Each query runs on the
 * IO scheduler and delivers its result on the main thread to a consumer built with this helper.
 * syncTodayWeather and syncFutureWeather forward weather to the band. report builds a
 * BandDataEvent and hands it to a MeasureDataConsumer, and handleBandData posts an event to the
 * endpoint of its type.
 */
package com.caltenex.band.my.presenter;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.caltenex.band.my.api.ApiClient;
import com.caltenex.band.my.api.CaltenexApi;
import com.caltenex.band.my.bean.BandDataEvent;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.caltenex.band.my.model.band.provider.BandWeatherProvider;
import com.caltenex.band.my.model.db.LocationCity;
import com.caltenex.band.my.model.db.operation.LocationCityOperation;
import com.caltenex.band.my.model.net.BandDataReportEntity;
import com.caltenex.band.my.ui.util.GpsHelper;
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fetches the weather of the stored city (or of the phone's location) and sends it to the band;
 * reports band data to the server.
 */
public class BandSyncHelper {

    /** A city found by the online search: it carries its woeid. */
    private static final int CITY_TYPE_SEARCHED = 2;

    public BandSyncHelper() {
    }

    /**
     * With the weather push on: a searched city is queried by its woeid, a listed city by its
     * name, and no city (or an empty one) by the phone's location.
     */
    public void sync(Context context) {
        if (!BandWeatherProvider.isWeatherEnabled()) {
            return;
        }
        LocationCity locationCity = new LocationCityOperation().getLocationCity();
        if (locationCity == null || TextUtils.isEmpty(locationCity.getCity())) {
            queryWeatherByLocation(context);
        } else if (locationCity.getType() == CITY_TYPE_SEARCHED) {
            queryWeatherByWoeid(locationCity.getWoeid());
        } else {
            queryWeatherByCity(locationCity.getCity());
        }
    }

    private void queryWeatherByLocation(Context context) {
        // Uses only the last known fix; with none, nothing is queried and the band keeps its old
        // weather.
        Location location = GpsHelper.getLastKnownLocation(context);
        if (location == null) {
            return;
        }
        // The query string is the latitude and longitude joined by a comma; for example, 31.2 and
        // 121.5 give "31.2,121.5".
        ApiClient.getInstance().getConfigApi()
                .getWeather(location.getLatitude() + "," + location.getLongitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeatherConsumer(this));
    }

    private void queryWeatherByCity(String city) {
        // The city is first looked up by name, and the search result goes to CitySearchConsumer.
        ApiClient.getInstance().getCaltenexApi().searchCity(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CitySearchConsumer(this));
    }

    /**
     * Package-private, unlike the other two queries, so other classes in this package can call it
     * with a woeid.
     */
    void queryWeatherByWoeid(int woeid) {
        ApiClient.getInstance().getCaltenexApi().getWeatherByWoeid(woeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YahooWeatherConsumer(this));
    }

    void syncTodayWeather(CRPTodayWeatherInfo todayWeatherInfo) {
        if (todayWeatherInfo != null) {
            BandCommandManager.getInstance().sendTodayWeather(todayWeatherInfo);
        }
    }

    void syncFutureWeather(CRPFutureWeatherInfo futureWeatherInfo) {
        BandCommandManager.getInstance().sendFutureWeather(futureWeatherInfo);
    }

    /**
     * Reports what the band sent, as a BandDataEvent of the type with the bound band's MAC and the
     * given name, value pairs.
     */
    public static void report(int type, Object... namesAndValues) {
        // LinkedHashMap keeps insertion order, so mac is always the first entry, followed by the
        // pairs as given.
        Map<String, String> values = new LinkedHashMap<>();
        values.put("mac", BandInfoManager.getBandAddress());
        // namesAndValues must alternate names and values, with an even count and each name a
        // String. For example, report(type, "bpm", 72) gives {mac=…, bpm=72}. String.valueOf turns
        // a null value into "null", and a repeated name replaces the earlier value.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            values.put((String) namesAndValues[i], String.valueOf(namesAndValues[i + 1]));
        }
        // just emits once and subscribe runs the consumer on the calling thread, with a new helper
        // for each report.
        Observable.just(new BandDataEvent(type, values)).subscribe(new MeasureDataConsumer(new BandSyncHelper()));
    }

    /**
     * Reports the measurement to the server endpoint of its kind; the answer is not used.
     */
    void handleBandData(BandDataEvent event) {
        CaltenexApi api = ApiClient.getInstance().getCaltenexApi();
        Observable<BandDataReportEntity> report;
        // A type with no endpoint returns before any request is made.
        switch (event.getType()) {
            case BandDataEvent.TYPE_HEART_RATE:
                report = api.reportHeartRate(event.getValues());
                break;
            case BandDataEvent.TYPE_STEPS:
                report = api.reportSteps(event.getValues());
                break;
            case BandDataEvent.TYPE_SPO2:
                report = api.reportSpo2(event.getValues());
                break;
            case BandDataEvent.TYPE_BLOOD_PRESSURE:
                report = api.reportBloodPressure(event.getValues());
                break;
            case BandDataEvent.TYPE_SLEEP:
                report = api.reportSleep(event.getValues());
                break;
            default:
                return;
        }
        // Only subscribeOn is set, so the request and its answer both stay on the IO scheduler.
        report.subscribeOn(Schedulers.io()).subscribe();
    }
}
