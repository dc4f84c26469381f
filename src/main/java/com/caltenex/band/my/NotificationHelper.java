/*
 * Builds the app's notifications through the notifier from AppContextHolder. The status texts
 * (step count, background run, Bluetooth disabled, band not bound) all use ID_STATUS, so
 * cancelStatusNotification removes whichever of them is current. Message and alert texts share
 * ID_MESSAGE. Every variant goes through one builder that sets the app name as title, the icon,
 * the priority and MainActivity as the tap target.
 */
package com.caltenex.band.my;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.caltenex.band.my.helper.notification.AppContextHolder;
import com.caltenex.band.my.model.user.provider.UserGoalStepProvider;
import com.caltenex.band.my.view.activity.MainActivity;

public class NotificationHelper {

    public static final int ID_STATUS = 1;
    private static final int ID_MESSAGE = 2;

    /**
     * The format arguments are passed steps first, then goal: for example 4200 steps with a 10000
     * goal fills current_steps in that order. The Notification is also returned to the caller.
     */
    public static Notification buildStepsNotification(Context context, int steps) {
        String stepStr = context.getString(R.string.current_steps);
        int userGoalSteps = UserGoalStepProvider.getUserGoalSteps();
        stepStr = String.format(stepStr, steps, userGoalSteps);
        return buildNotification(context, stepStr, ID_STATUS);
    }

    public static void cancelStatusNotification(Context context) {
        AppContextHolder.getNotifier(context).cancel(ID_STATUS);
    }

    public static void showBackgroundRunNotification(Context context) {
        buildNotification(context, context.getString(R.string.notification_backgroud_run), ID_STATUS);
    }

    public static void showBluetoothDisabledNotification(Context context) {
        buildNotification(context, context.getString(R.string.notification_bluetooth_disable), ID_STATUS);
    }

    public static void showBandNotBoundNotification(Context context) {
        buildNotification(context, context.getString(R.string.not_bound_band), ID_STATUS);
    }

    public static void showMessageNotification(Context context, String title) {
        // A null or empty title shows nothing. showAlertNotification does not make this check.
        if (!TextUtils.isEmpty(title)) {
            buildNotification(context, title, ID_MESSAGE);
        }
    }

    public static void cancelMessageNotification(Context context) {
        AppContextHolder.getNotifier(context).cancel(ID_MESSAGE);
    }

    public static void showAlertNotification(Context context, String title) {
        // Differs from a message notification only in that autoCancel is true. It uses the same
        // ID_MESSAGE slot.
        buildNotification(context, title, ID_MESSAGE, true);
    }

    private static Notification buildNotification(Context context, String content, int id) {
        return buildNotification(context, content, id, false);
    }

    /**
     * Every notification is built as ongoing.
     */
    private static Notification buildNotification(Context context, String content, int id, boolean autoCancel) {
        // Only the content text, the id and autoCancel vary between calls. The title, icon,
        // priority 4 and target activity are the same every time.
        return AppContextHolder.getNotifier(context).newBuilder()
                .setTitle(context.getString(R.string.app_name))
                .setContent(content)
                .setSmallIcon(R.mipmap.ic_notification)
                .setPriority(4)
                .setId(id)
                .setIntentTarget(MainActivity.class)
                .setAutoCancel(autoCancel)
                .setOngoing(true)
                .build()
                .getNotification();
    }
}
