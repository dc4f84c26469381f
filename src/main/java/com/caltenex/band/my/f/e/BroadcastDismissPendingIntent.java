/*
 * Builds a PendingIntent that broadcasts a dismiss action string to receivers in the app's own
 * package, with optional extras and a caller-chosen request code. The context is read from
 * AppContextHolder when createPendingIntent runs.
 */
package com.caltenex.band.my.f.e;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.caltenex.band.my.f.b.PendingIntentFactory;
import com.caltenex.band.my.helper.notification.AppContextHolder;

public class BroadcastDismissPendingIntent implements PendingIntentFactory {

    private final Bundle extras;
    private final int requestCode;

    public BroadcastDismissPendingIntent(Bundle extras, int requestCode) {
        this.extras = extras;
        this.requestCode = requestCode;
    }

    @Override
    public PendingIntent createPendingIntent() {
        Intent intent = new Intent("br.com.goncalves.pugnotification.action.dismiss.intent");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setPackage(AppContextHolder.instance.context.getPackageName());

        if (this.extras != null) {
            intent.putExtras(extras);
        }

        // The dismiss action keeps this distinct from a click broadcast with the same request
        // code; only extras are replaced on a match.
        return PendingIntent.getBroadcast(AppContextHolder.instance.context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
