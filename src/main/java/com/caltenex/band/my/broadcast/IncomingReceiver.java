/*
 * Mirrors phone calls to the band. Each phone-state broadcast first asks the band to connect, then
 * handlePhoneStateChange runs on an io scheduler thread. A ringing call goes to
 * HarassPhonePresenter with its number. An answered call, or an ended call after ringing, tells
 * the band the call is off hook and marks it handled. Static fields keep the last seen call state
 * and whether the ringing call had a number, for other code to read.
 */
package com.caltenex.band.my.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.ble.command.BandServiceController;
import com.caltenex.band.my.call.IncomingCallManager;
import com.caltenex.band.my.model.db.MessagePush;
import com.caltenex.band.my.model.db.operation.BandMessagePushDaoOperation;
import com.caltenex.band.my.presenter.HarassPhonePresenter;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

public class IncomingReceiver extends BroadcastReceiver {
    /**
     * Same value as TelephonyManager.ACTION_PHONE_STATE_CHANGED.
     */
    public static final String ACTION_PHONE_STATE = "android.intent.action.PHONE_STATE";

    /**
     * Call state from the previous handled broadcast. It starts at 0, which is CALL_STATE_IDLE,
     * and is not updated while phone notifications are off.
     */
    private static int callState;

    private static boolean hasIncomingNumber;

    public static boolean isRinging() {
        return callState == TelephonyManager.CALL_STATE_RINGING;
    }

    private boolean isPhoneNotificationEnabled() {
        // No stored record, or no phone flag in it, counts as disabled.
        MessagePush messagePush = new BandMessagePushDaoOperation().getBandMessagePush();
        if (messagePush != null && messagePush.getPhoneEnable() != null) {
            return messagePush.getPhoneEnable();
        }
        return false;
    }

    private void onCallIdle() {
        BandCommandManager.getInstance().sendCallOffHook();
        HarassPhonePresenter.getInstance().cancel();
        IncomingCallManager.getInstance().setCallHandled(true);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Logger.d("IncomingReceiver onReceive");
        BandServiceController.connectBand();
        // The database read and the call handling run on an io thread, after onReceive has
        // returned.
        Observable.just(intent).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new IncomingCallConsumer(this, context));
    }

    void handlePhoneStateChange(Context context, Intent intent) {
        if (!isPhoneNotificationEnabled()) {
            return;
        }

        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The state comes from TelephonyManager, not from the intent. This local shadows the
        // static field, which is reached as IncomingReceiver.callState.
        int callState = telephony.getCallState();
        Logger.e("callState: " + callState);
        switch (callState) {
            case TelephonyManager.CALL_STATE_RINGING:
                String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                Logger.d("incomingNumber :" + incomingNumber);
                updateIncomingNumber(incomingNumber);
                showIncomingCall(context, incomingNumber);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Example: RINGING then OFFHOOK calls onCallIdle twice, here and again in the
                // fall-through. RINGING then IDLE calls it once, and OFFHOOK then IDLE calls it
                // not at all.
                onCallIdle();
                // 接通后继续按空闲状态检查上一次是否为响铃
            case TelephonyManager.CALL_STATE_IDLE:
                if (IncomingReceiver.callState == TelephonyManager.CALL_STATE_RINGING) {
                    onCallIdle();
                }
                break;
            default:
                break;
        }

        IncomingReceiver.callState = callState;
    }

    private void showIncomingCall(Context context, String incomingNumber) {
        HarassPhonePresenter.getInstance().checkPhone(context, incomingNumber);
    }

    private void updateIncomingNumber(String incomingNumber) {
        // True only for a non-null, non-empty number.
        hasIncomingNumber = !TextUtils.isEmpty(incomingNumber);
    }

    public static boolean hasIncomingNumber() {
        return hasIncomingNumber;
    }

}
