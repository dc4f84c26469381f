/*
 * Combines two sources: the hand-chosen city comes from the LocationCity database row, while the
 * push switch is a shared-preferences flag.
 */
package com.caltenex.band.my.model.band.provider;

import com.caltenex.band.my.model.db.LocationCity;
import com.caltenex.band.my.model.db.operation.LocationCityOperation;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

/**
 * The weather push switch and the weather city chosen by hand.
 */
public class BandWeatherProvider {

    private static final String KEY_WEATHER_ENABLE = "band_weather_enable";

    private BandWeatherProvider() {
    }

    /**
     * Null or empty when the weather follows the phone's location.
     */
    public static String getLocationCity() {
        // A new LocationCityOperation is made on each call and nothing is cached, so a city stored
        // elsewhere shows on the next call.
        LocationCity locationCity = new LocationCityOperation().getLocationCity();
        // With no row the result is null, the same as following the phone's location.
        return locationCity != null ? locationCity.getCity() : null;
    }

    /**
     * Whether the weather is pushed to the band (on until switched off).
     */
    public static boolean isWeatherEnabled() {
        return SharedPreferencesHelper.getInstance().getBoolean(KEY_WEATHER_ENABLE, true);
    }

    public static void setWeatherEnabled(boolean enable) {
        SharedPreferencesHelper.getInstance().putBoolean(KEY_WEATHER_ENABLE, enable);
    }
}
