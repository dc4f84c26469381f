/*
 * Turns changes in the SMS content provider into band messages. create checks READ_SMS, the
 * constructor records the newest inbox id as a baseline, and register listens on the whole sms
 * tree. Each onChange queries the newest inbox row again and pushes it only when its id is above
 * the last id seen. That id is the only state; after construction it is touched on the main
 * looper, where the Handler delivers onChange.
 */
package com.caltenex.band.my.observer.sms;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.db.MessagePush;
import com.caltenex.band.my.model.db.operation.BandMessagePushDaoOperation;
import com.caltenex.band.my.ui.helper.ContactNameResolver;

/**
 * Watches the SMS provider and pushes each new incoming SMS ("sender:text", the sender as contact
 * name when known) to the band while SMS push is on.
 */
public class SmsObserver extends ContentObserver {

    private static final Uri SMS_URI = Uri.parse("content://sms/");
    private static final Uri SMS_INBOX_URI = Uri.parse("content://sms/inbox");
    /**
     * queryNewestSms reads these by index, so the order matters: 0 is the id, 1 the address and 2
     * the body.
     */
    private static final String[] PROJECTION = {"_id", "address", "body"};
    /**
     * Message type of an SMS for the band; 0 is an incoming call.
     */
    private static final int MESSAGE_TYPE_SMS = 1;

    private final Context context;
    /**
     * Newest SMS already seen; the provider reports one SMS several times.
     */
    private long lastSmsId;

    private SmsObserver(Context context) {
        // A main-looper Handler makes onChange run on the main thread, so lastSmsId needs no lock
        // after construction.
        super(new Handler(Looper.getMainLooper()));
        // Keeping the application context means the observer does not hold an activity alive.
        this.context = context.getApplicationContext();
        // SMS already in the inbox when the observer is built are never pushed; with an empty
        // inbox the baseline is 0.
        lastSmsId = queryNewestSms(null);
    }

    /**
     * Null without the READ_SMS permission.
     */
    public static SmsObserver create(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return new SmsObserver(context);
    }

    public static void register(Context context, SmsObserver smsObserver) {
        context.getContentResolver().registerContentObserver(SMS_URI, true, smsObserver);
    }

    public static void unregister(Context context, SmsObserver smsObserver) {
        // Needs the same instance that was given to register.
        context.getContentResolver().unregisterContentObserver(smsObserver);
    }

    @Override
    public void onChange(boolean selfChange) {
        String[] sms = new String[2];
        long smsId = queryNewestSms(sms);
        // With lastSmsId 41, a new row 42 is pushed once, and later notifications still find 42
        // and return here. If the newest SMS is deleted the id drops and nothing is sent; the
        // watermark stays higher, so a later SMS must exceed it.
        if (smsId <= lastSmsId) {
            return;
        }
        // The watermark moves even while push is off, so switching push on later does not replay
        // the SMS that arrived in the meantime.
        lastSmsId = smsId;
        if (isSmsPushEnabled()) {
            // A found row always fills sms here, but the address or body can still be null, and
            // Java string concatenation then writes "null" into the text.
            BandCommandManager.getInstance().sendMessage(resolveSender(sms[0]) + ":" + sms[1], MESSAGE_TYPE_SMS);
        }
    }

    /**
     * Id of the newest inbox SMS (0 if none); its address and body go into sms when given.
     */
    private long queryNewestSms(String[] sms) {
        // Sorting by _id descending puts the newest row first.
        Cursor cursor = context.getContentResolver().query(SMS_INBOX_URI, PROJECTION, null, null, "_id DESC");
        if (cursor == null) {
            // A null cursor is treated like an empty inbox.
            return 0;
        }
        try {
            if (!cursor.moveToFirst()) {
                return 0;
            }
            // The constructor passes null, because it needs only the id.
            if (sms != null) {
                sms[0] = cursor.getString(1);
                sms[1] = cursor.getString(2);
            }
            return cursor.getLong(0);
        } finally {
            // Closing in finally releases the cursor on every return path, including the
            // empty-inbox one.
            cursor.close();
        }
    }

    private String resolveSender(String address) {
        try {
            // Any exception from the resolver, as well as a null or empty name, falls back to the
            // raw address.
            String name = ContactNameResolver.resolve(context, address);
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        } catch (Exception e) {
            // Without the contacts permission the number is shown.
        }
        return address;
    }

    private boolean isSmsPushEnabled() {
        // The setting is read from the database for each new SMS, so a change applies to the next
        // message without registering again; no stored row, or a null getSmsEnable, counts as off.
        MessagePush messagePush = new BandMessagePushDaoOperation().getBandMessagePush();
        return messagePush != null && Boolean.TRUE.equals(messagePush.getSmsEnable());
    }
}
