/*
 * When the band asks to find the phone, plays the phone's default ringtone once and vibrates a
 * fixed pattern, both through the application context held by App.
 */
package com.caltenex.band.my.ble.listener;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.caltenex.band.my.App;
import com.caltenex.ble.conn.listener.CRPFindPhoneListener;

/**
 * "Find phone" on the band: plays the default ringtone and vibrates.
 */
public class FindPhoneListener implements CRPFindPhoneListener {

    /**
     * Vibrator pattern: 0 ms wait, then on 800, off 400, on 800, off 400, on 800; the repeat index
     * -1 plays it once, about 3.2 s in all.
     */
    private static final long[] VIBRATE_PATTERN = {0, 800, 400, 800, 400, 800};

    @Override
    public void onFindPhone() {
        Context context = App.getAppContext();
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        if (ringtone != null) {
            ringtone.play();
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_PATTERN, -1);
        }
    }
}
