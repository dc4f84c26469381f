/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.listener;

/**
 * The band asks for new weather.
 */
public interface CRPWeatherChangeListener {
    void onUpdateWeather();
}
