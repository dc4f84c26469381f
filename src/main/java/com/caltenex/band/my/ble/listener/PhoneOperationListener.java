/*
 * Acts on the band's call and music keys. A reject key ends a call only while IncomingReceiver
 * reports ringing, and the three music keys go to the MusicKeyController for the given context.
 * Ending the call picks the platform route by API level and turns every failure into a log line,
 * so a key press never throws back into the band callback.
 */
package com.caltenex.band.my.ble.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.caltenex.band.my.ble.command.MusicKeyController;
import com.caltenex.band.my.broadcast.IncomingReceiver;
import com.caltenex.ble.conn.listener.CRPPhoneOperationListener;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Method;

/**
 * Call and music keys of the band: rejects a ringing call, or controls the phone's music player.
 */
public class PhoneOperationListener implements CRPPhoneOperationListener {

    private final Context context;

    public PhoneOperationListener(Context context) {
        this.context = context;
    }

    @Override
    public void onOperationChange(int type) {
        switch (type) {
            case REJECT_INCOMING:
                // Without this check, a reject press during an answered call would hang it up.
                if (IncomingReceiver.isRinging()) {
                    endCall();
                }
                break;
            case MUSIC_PLAY_OR_PAUSE:
                MusicKeyController.getInstance(context).togglePlayPause();
                break;
            case MUSIC_PREVIOUS:
                MusicKeyController.getInstance(context).skipToPrevious();
                break;
            case MUSIC_NEXT:
                MusicKeyController.getInstance(context).skipToNext();
                break;
            default:
                break;
        }
    }

    /**
     * TelecomManager ends the call from P on; before that only the hidden ITelephony can (needs
     * CALL_PHONE).
     */
    @SuppressLint("MissingPermission")
    private void endCall() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
            } else {
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // getITelephony is a private method of TelephonyManager, so it is looked up as
                // declared and made accessible; if it cannot be found or the permission is absent,
                // the exception is caught below.
                Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
                getITelephony.setAccessible(true);
                Object iTelephony = getITelephony.invoke(telephony);
                iTelephony.getClass().getMethod("endCall").invoke(iTelephony);
            }
        } catch (Exception e) {
            Logger.e("end call failed: " + e);
        }
    }
}
