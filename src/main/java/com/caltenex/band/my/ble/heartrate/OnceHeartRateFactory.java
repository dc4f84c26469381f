/*
 * Builds a single heart-rate record stamped with the current time, accepting only values from 1 to
 * 250.
 */
package com.caltenex.band.my.ble.heartrate;

import com.caltenex.band.my.model.db.OnceHeartRate;

import java.util.Date;

public class OnceHeartRateFactory {
    private static final int MIN_HEART_RATE = 0;
    private static final int MAX_HEART_RATE = 250;

    private OnceHeartRateFactory() {
    }

    public static OnceHeartRate createOnceHeartRate(int heartRateValue) {
        // Example: 0 and 251 give null, while 1 and 250 give a record, so callers must handle
        // null.
        if (heartRateValue <= MIN_HEART_RATE || heartRateValue > MAX_HEART_RATE) {
            return null;
        }

        OnceHeartRate onceHeartRate = new OnceHeartRate();
        onceHeartRate.setDate(new Date());
        onceHeartRate.setHeartRate(heartRateValue);
        return onceHeartRate;
    }
}
