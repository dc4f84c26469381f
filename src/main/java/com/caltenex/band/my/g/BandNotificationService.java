/*
 * Filters every posted notification and forwards chosen ones to the band. Call notifications are
 * handled apart: they only supply a missing caller name while IncomingReceiver reports ringing,
 * and are never pushed as messages. Other notifications are dropped if ongoing or from the default
 * SMS app. The rest are mapped to a push type by package, checked against the stored push
 * switches, and sent through BandCommandManager if they carry text.
 */
package com.caltenex.band.my.g;

import android.app.Notification;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.broadcast.IncomingReceiver;
import com.caltenex.band.my.model.MessagePushType;
import com.caltenex.band.my.model.db.MessagePush;
import com.caltenex.band.my.model.db.operation.BandMessagePushDaoOperation;

import io.reactivex.Observable;

/**
 * Reads the phone's notifications (once the user allows it) and sends the text of each one whose
 * app push is on to the band, typed by its app. The caller of a ringing call whose number the
 * phone state did not carry is taken from the call notification.
 */
public class BandNotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        if (Notification.CATEGORY_CALL.equals(NotificationCompat.getCategory(notification))) {
            // Acts only while a call rings without a known number; otherwise the call notification
            // is ignored entirely.
            if (IncomingReceiver.isRinging() && !IncomingReceiver.hasIncomingNumber()) {
                CharSequence caller = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
                // A missing title becomes an empty string, so the consumer always receives a
                // value.
                Observable.just(caller != null ? caller.toString() : "")
                        .subscribe(new NotificationTextConsumer(this));
            }
            return;
        }
        // Ongoing ones (players, downloads, this app's steps) are no messages; SMS come from
        // SmsObserver.
        if (sbn.isOngoing() || sbn.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(this))) {
            return;
        }
        // The package decides the push type, which is also the bit tested in isPushEnabled.
        int type = MessagePushType.ofPackage(sbn.getPackageName());
        if (!isPushEnabled(type)) {
            return;
        }
        String text = NotificationTextExtractor.getNotificationText(notification);
        if (!TextUtils.isEmpty(text)) {
            BandCommandManager.getInstance().sendMessage(text, type);
        }
    }

    private boolean isPushEnabled(int type) {
        // Reads the stored switches on every notification. With no stored row or no app mask,
        // nothing is pushed.
        MessagePush messagePush = new BandMessagePushDaoOperation().getBandMessagePush();
        // Each app type owns one bit of appEnable: type 3 is on when bit 1 << 3 = 8 is set.
        return messagePush != null && messagePush.getAppEnable() != null
                && (messagePush.getAppEnable() & (1 << type)) != 0;
    }
}
