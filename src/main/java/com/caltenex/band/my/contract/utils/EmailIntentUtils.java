/*
 * Builds a mailto intent and checks it against the package manager, so callers can tell when no
 * mail app exists.
 */
package com.caltenex.band.my.contract.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class EmailIntentUtils {

    private EmailIntentUtils() {
    }

    /**
     * A mail-app intent addressed to email, or null when no app on the phone can send mail.
     */
    public static Intent createEmailIntent(Context context, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        // NEW_TASK lets a non-activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        return intent;
    }
}
