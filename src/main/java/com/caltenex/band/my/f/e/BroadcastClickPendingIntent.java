/*
 * Builds a PendingIntent that broadcasts a click action string, limited by setPackage to receivers
 * in the app's own package, with optional extras and a caller-chosen request code. The context
 * comes from AppContextHolder when createPendingIntent runs.
 */
package com.caltenex.band.my.f.e;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.caltenex.band.my.f.b.PendingIntentFactory;
import com.caltenex.band.my.helper.notification.AppContextHolder;

public class BroadcastClickPendingIntent implements PendingIntentFactory {

    private final Bundle extras;
    private final int requestCode;

    public BroadcastClickPendingIntent(Bundle extras, int requestCode) {
        this.extras = extras;
        this.requestCode = requestCode;
    }

    @Override
    public PendingIntent createPendingIntent() {
        Intent intent = new Intent("br.com.goncalves.pugnotification.action.click.intent");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setPackage(AppContextHolder.instance.context.getPackageName());

        if (this.extras != null) {
            intent.putExtras(extras);
        }

        // Extras play no part in matching, so a second click broadcast with the same request code
        // replaces the extras of the first.
        return PendingIntent.getBroadcast(AppContextHolder.instance.context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
