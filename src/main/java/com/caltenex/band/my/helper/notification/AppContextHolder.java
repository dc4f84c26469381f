/*
 * Keeps one process-wide instance that owns the application context and builds notifications
 * through the inner Builder. getNotifier creates the instance on first use, and newBuilder returns
 * a Builder tied to that context. The Builder collects title, text, icon, priority, id and click
 * target. Its build() creates the channel on API 26+, attaches the click intent, posts the
 * notification and keeps it. cancel removes a posted notification by the same id.
 */
package com.caltenex.band.my.helper.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.caltenex.band.my.R;
import com.caltenex.band.my.f.e.ActivityClickPendingIntent;

/**
 * Holds the application context for the notification classes, and posts and cancels the app's
 * notifications. One instance, created by getNotifier.
 */
public class AppContextHolder {

    /**
     * Every notification here goes to this one channel, whose importance is fixed when Android
     * first creates it.
     */
    private static final String CHANNEL_ID = "band_status";

    public static AppContextHolder instance;

    public final Context context;

    private AppContextHolder(Context context) {
        this.context = context;
    }

    /**
     * Creates the holder on the first call only; the context given on later calls is ignored.
     * Synchronized so two threads cannot create two holders.
     */
    public static synchronized AppContextHolder getNotifier(Context context) {
        if (instance == null) {
            // Stores the application context, so the singleton keeps no Activity alive.
            instance = new AppContextHolder(context.getApplicationContext());
        }
        return instance;
    }

    public void cancel(int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    public Builder newBuilder() {
        return new Builder();
    }

    /**
     * Collects the notification's parts; build() posts it under its id.
     */
    public class Builder {

        /**
         * Uses the outer holder's context and channel id. On API 26+ the channel decides how the
         * notification alerts.
         */
        private final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CHANNEL_ID);
        /**
         * Defaults to 0. Notifications posted with the same id replace each other.
         */
        private int id;
        /** Channel importance, 0..5 (4 is high). */
        private int importance = NotificationManager.IMPORTANCE_DEFAULT;
        private Class<?> intentTarget;
        private Notification notification;

        public Builder setTitle(String title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContent(String content) {
            builder.setContentText(content);
            return this;
        }

        public Builder setSmallIcon(int iconRes) {
            builder.setSmallIcon(iconRes);
            return this;
        }

        /**
         * Takes an importance (IMPORTANCE_MIN 1 .. IMPORTANCE_MAX 5); the pre-26 priority is the
         * matching PRIORITY_MIN -2 .. PRIORITY_MAX 2.
         */
        public Builder setPriority(int priority) {
            importance = priority;
            // Importance and priority differ by IMPORTANCE_DEFAULT (3): importance 4 (high)
            // becomes priority 1 (PRIORITY_HIGH), and importance 1 becomes -2.
            builder.setPriority(priority - NotificationManager.IMPORTANCE_DEFAULT);
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setIntentTarget(Class<?> activityClass) {
            intentTarget = activityClass;
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        /**
         * Posts the notification under its id and keeps it for getNotification.
         */
        public Builder build() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Creating a channel that already exists only updates its name, so the importance
                // from the first build stays in force on later builds.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.app_name), importance));
            }
            // Without a target, the notification has no click action.
            if (intentTarget != null) {
                builder.setContentIntent(
                        new ActivityClickPendingIntent(intentTarget, null, id).createPendingIntent());
            }
            notification = builder.build();
            // Posting replaces any notification already shown under the same id.
            NotificationManagerCompat.from(context).notify(id, notification);
            return this;
        }

        /**
         * Null until build() has run.
         */
        public Notification getNotification() {
            return notification;
        }
    }
}
