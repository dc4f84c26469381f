/*
 * Static entry points that start or stop BandConnectService with the application context, and
 * disconnect through the BandConnectionManager singleton.
 */
package com.caltenex.band.my.ble.command;

import android.text.TextUtils;

import com.caltenex.band.my.App;
import com.caltenex.band.my.ble.BandConnectService;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.model.band.provider.BandInfoManager;

/**
 * 手环服务控制器。控制 {@link BandConnectService}
 *
 */
public class BandServiceController {

    private BandServiceController() {
    }

    public static void stopBandService() {
        BandConnectService.stop(App.getAppContext());
    }

    /**
     * 断开手环
     */
    public static void disconnectBand() {
        BandConnectionManager.getInstance().disconnect(false);
    }

    /**
     * 连接手环
     */
    public static void connectBand() {
        String bandAddress = BandInfoManager.getBandAddress();
        // Without a stored band address there is nothing to connect to, so the service is not
        // started at all.
        if (TextUtils.isEmpty(bandAddress)) {
            return;
        }
        BandConnectService.start(App.getAppContext());
    }
}
