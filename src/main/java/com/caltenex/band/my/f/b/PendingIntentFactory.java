/*
 * Lets notification code obtain a PendingIntent without knowing how it is built.
 */
package com.caltenex.band.my.f.b;

import android.app.PendingIntent;

/**
 * Creates the click or dismiss intent of a notification.
 */
public interface PendingIntentFactory {

    PendingIntent createPendingIntent();
}
