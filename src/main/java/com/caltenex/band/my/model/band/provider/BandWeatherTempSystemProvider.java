/*
 * Stores the temperature unit in shared preferences and derives the default from the phone's
 * country code. setBandWeatherTempSystemOfLocale can also write that derived unit into storage.
 */
package com.caltenex.band.my.model.band.provider;

import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The weather temperature unit: 0 Celsius, 1 Fahrenheit.
 */
public class BandWeatherTempSystemProvider {

    private static final String KEY_TEMP_SYSTEM = "band_weather_temp_system";
    /**
     * Countries that use Fahrenheit.
     */
    private static final List<String> FAHRENHEIT_COUNTRIES = Arrays.asList("US", "BS", "BZ", "KY", "PW", "LR", "MM");

    private BandWeatherTempSystemProvider() {
    }

    private static int getTempSystemOfLocale() {
        return FAHRENHEIT_COUNTRIES.contains(Locale.getDefault().getCountry()) ? 1 : 0;
    }

    /**
     * The chosen unit; until one is chosen, the unit of the phone's country.
     */
    public static int getBandWeatherTempSystem() {
        // While nothing is stored, the locale default is computed on every read, so it follows
        // country changes until a value is written.
        return SharedPreferencesHelper.getInstance().getInt(KEY_TEMP_SYSTEM, getTempSystemOfLocale());
    }

    public static void setBandWeatherTempSystem(int tempSystem) {
        SharedPreferencesHelper.getInstance().putInt(KEY_TEMP_SYSTEM, tempSystem);
    }

    /**
     * Resets the unit to the one of the phone's (new) country.
     */
    public static void setBandWeatherTempSystemOfLocale() {
        setBandWeatherTempSystem(getTempSystemOfLocale());
    }
}
