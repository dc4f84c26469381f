/*
 * Answers the band's weather request by starting the full band data sync on BandCommandManager
 * with the context given at construction; nothing else happens here.
 */
package com.caltenex.band.my.ble.listener;

import android.content.Context;

import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.ble.conn.listener.CRPWeatherChangeListener;

/**
 * The band asks for new weather: runs the band data sync, which fetches the weather and sends it.
 */
public class WeatherChangeListener implements CRPWeatherChangeListener {

    private final Context context;

    public WeatherChangeListener(Context context) {
        this.context = context;
    }

    @Override
    public void onUpdateWeather() {
        BandCommandManager.getInstance().syncBandData(context);
    }
}
