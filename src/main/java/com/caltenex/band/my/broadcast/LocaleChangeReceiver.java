/*
 * On a locale change, posts a LocaleChangedEvent, connects the band and resends its settings. It
 * then sets the band's weather temperature system from the locale through
 * BandWeatherTempSystemProvider.
 */
package com.caltenex.band.my.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.ble.command.BandServiceController;
import com.caltenex.band.my.event.LocaleChangedEvent;
import com.caltenex.band.my.model.band.provider.BandWeatherTempSystemProvider;

import org.greenrobot.eventbus.EventBus;

public class LocaleChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new LocaleChangedEvent());

        BandServiceController.connectBand();
        BandCommandManager.getInstance().syncSettings();
        BandWeatherTempSystemProvider.setBandWeatherTempSystemOfLocale();
    }

}
