/*
 * Wraps one private SharedPreferences file, opened once through the application context behind a
 * lazily created singleton; the user providers read and write their typed values through it by
 * key. Each put opens its own editor and saves with apply, which updates the in-memory values at
 * once and writes the file in the background, so a read right after a put sees the new value.
 * Getters return the given default when the key is absent.
 */
package com.caltenex.band.my.model.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltenex.band.my.App;

/**
 * The app-wide preferences file.
 */
public class SharedPreferencesHelper {

    private static final String PREFERENCES_NAME = "band_preferences";

    /**
     * Created on the first getInstance call; getInstance is synchronized so that two threads
     * cannot each create a helper.
     */
    private static SharedPreferencesHelper instance;

    private final SharedPreferences preferences;

    private SharedPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesHelper getInstance() {
        if (instance == null) {
            // App.getAppContext() must return a usable context by the first call, otherwise
            // opening the preferences fails.
            instance = new SharedPreferencesHelper(App.getAppContext());
        }
        return instance;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * SharedPreferences throws ClassCastException when a key stored with another type is read, so
     * each key must keep one type, as the int profile keys do.
     */
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
