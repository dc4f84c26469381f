/*
 * Declares the settings and weather endpoints; ApiClient binds them to the package's converter, so
 * each response is decoded before being parsed as JSON.
 */
package com.caltenex.band.my.api;

import com.caltenex.band.my.model.net.BandConfigEntity;
import com.caltenex.band.my.model.net.WeatherEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConfigApi {

    String BASE_URL = "http://api2.vendor.example/";

    @GET("init-settings")
    Observable<BandConfigEntity> getSettings(@Query("updated_at") int lastVersion);

    @GET("weather-report")
    Observable<WeatherEntity> getWeather(@Query("city") String cityLatLng);

}
