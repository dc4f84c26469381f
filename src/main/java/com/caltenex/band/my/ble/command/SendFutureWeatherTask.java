/*
 * Sends a future weather forecast to the band: the CRPFutureWeatherInfo captured at construction
 * is passed straight to bleConnection.sendFutureWeather when the command is called.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;

/**
 * 发送未来的天气情况
 *
 */
class SendFutureWeatherTask implements BleCommand {

    final BandCommandManager client;
    final CRPFutureWeatherInfo futureWeather;

    SendFutureWeatherTask(BandCommandManager client, CRPFutureWeatherInfo futureWeather) {
        this.client = client;
        this.futureWeather = futureWeather;
    }

    @Override
    public void call() {
        client.bleConnection.sendFutureWeather(futureWeather);
    }
}
