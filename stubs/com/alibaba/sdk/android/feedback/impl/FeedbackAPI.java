// Stand-in for the alibaba feedback SDK (com.alibaba.sdk.android.feedback, not served by any
// registry; its feedback screen talks to the SDK's server). This one opens an e-mail draft.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.DrawableRes;

/**
 * Opens a feedback screen: the user's mail app with a draft whose subject names the app.
 */
public final class FeedbackAPI {
    private static Application application;

    private FeedbackAPI() {
    }

    /**
     * The key pair is for the SDK's server, which this stand-in does not use.
     */
    public static void init(Application app, String appKey, String appSecret) {
        application = app;
    }

    /**
     * The mail app draws its own back button, so the icon is not used.
     */
    public static void setBackIcon(@DrawableRes int iconRes) {
    }

    public static void openFeedbackActivity() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, application.getApplicationInfo().loadLabel(application.getPackageManager()).toString());
        application.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
