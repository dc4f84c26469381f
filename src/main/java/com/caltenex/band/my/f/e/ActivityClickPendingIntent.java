/*
 * Builds a PendingIntent that opens a given activity inside the app's own package when the user
 * clicks, carrying an optional extras bundle and a caller-chosen request code. The constructor
 * only stores its inputs. The context is read from AppContextHolder each time createPendingIntent
 * runs, so that holder must be populated before then.
 */
package com.caltenex.band.my.f.e;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.caltenex.band.my.f.b.PendingIntentFactory;
import com.caltenex.band.my.helper.notification.AppContextHolder;

public class ActivityClickPendingIntent implements PendingIntentFactory {

    private final Class<?> activityClass;
    private final Bundle extras;
    private final int requestCode;

    public ActivityClickPendingIntent(Class<?> clazz, Bundle bundle, int requestCode) {
        this.activityClass = clazz;
        this.extras = bundle;
        this.requestCode = requestCode;
    }

    @Override
    public PendingIntent createPendingIntent() {
        Intent intent = new Intent(AppContextHolder.instance.context, activityClass);
        intent.setAction("br.com.goncalves.pugnotification.action.click.intent");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setPackage(AppContextHolder.instance.context.getPackageName());

        if (this.extras != null) {
            intent.putExtras(extras);
        }

        // With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same activity, action and
        // request code takes on these extras. Callers need distinct request codes to keep
        // different extras apart.
        return PendingIntent.getActivity(AppContextHolder.instance.context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
