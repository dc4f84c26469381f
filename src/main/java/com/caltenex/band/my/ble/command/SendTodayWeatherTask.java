/*
 * Sends today's weather to the band: the CRPTodayWeatherInfo captured at construction is passed
 * straight to bleConnection.sendTodayWeather when the command is called.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo;

/**
 * 发送当日天气
 *
 */
class SendTodayWeatherTask implements BleCommand {

    final BandCommandManager client;
    final CRPTodayWeatherInfo todayWeather;

    SendTodayWeatherTask(BandCommandManager client, CRPTodayWeatherInfo todayWeather) {
        this.client = client;
        this.todayWeather = todayWeather;
    }

    @Override
    public void call() {
        client.bleConnection.sendTodayWeather(todayWeather);
    }
}
