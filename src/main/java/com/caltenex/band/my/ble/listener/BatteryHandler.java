/*
 * Handles battery reports from the band by storing the level and then posting it as a
 * BandBatteryEvent.
 */
package com.caltenex.band.my.ble.listener;

import com.caltenex.band.my.event.BandBatteryEvent;
import com.caltenex.band.my.model.band.provider.BandBatteryProvider;
import com.caltenex.ble.conn.callback.CRPDeviceBatteryCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the band's battery level: stores it and posts it for the band screen.
 */
public class BatteryHandler implements CRPDeviceBatteryCallback {

    @Override
    public void onDeviceBattery(int battery) {
        // Stored before posting, so a subscriber that reads the provider sees the new level.
        BandBatteryProvider.setBandBattery(battery);
        EventBus.getDefault().post(new BandBatteryEvent(battery));
    }
}
