/*
 * Builds a PendingIntent that opens a given activity inside the app's own package, tagged with a
 * dismiss action string so the activity can tell it apart from a click. The constructor only
 * stores its inputs. The context comes from AppContextHolder at each createPendingIntent call, so
 * that holder must be set first.
 */
package com.caltenex.band.my.f.e;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.caltenex.band.my.f.b.PendingIntentFactory;
import com.caltenex.band.my.helper.notification.AppContextHolder;

public class ActivityDismissPendingIntent implements PendingIntentFactory {

    private final Class<?> activityClass;
    private final Bundle extras;
    private final int requestCode;

    public ActivityDismissPendingIntent(Class<?> clazz, Bundle bundle, int requestCode) {
        this.activityClass = clazz;
        this.extras = bundle;
        this.requestCode = requestCode;
    }

    @Override
    public PendingIntent createPendingIntent() {
        Intent intent = new Intent(AppContextHolder.instance.context, activityClass);
        intent.setAction("br.com.goncalves.pugnotification.action.dismiss.intent");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setPackage(AppContextHolder.instance.context.getPackageName());

        if (this.extras != null) {
            intent.putExtras(extras);
        }

        // Because the action differs, this never matches a click intent for the same activity and
        // request code. FLAG_UPDATE_CURRENT only refreshes the extras of an otherwise identical
        // intent.
        return PendingIntent.getActivity(AppContextHolder.instance.context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
