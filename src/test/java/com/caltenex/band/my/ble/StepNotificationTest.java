/*
 * Stores a step row dated today, creates BandConnectService without starting it and reads the
 * foreground notification its creation posts. The content text is compared with the app's
 * current_steps string filled with 1234 and the user's goal, so the check follows the goal
 * setting. The tap intent is then checked for the single-top flag and a manifest launch mode of
 * single top, and sending it must start MainActivity.
 */
package com.caltenex.band.my.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.robolectric.RuntimeEnvironment;

import com.caltenex.band.my.R;
import com.caltenex.band.my.helper.notification.AppContextHolder;
import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.model.db.operation.StepDaoOperation;
import com.caltenex.band.my.model.user.provider.UserGoalStepProvider;
import com.caltenex.band.my.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.Date;

/**
 * J06: the band service's ongoing notification shows today's steps against the goal, and a tap
 * brings the single-top home to the front.
 */
@RunWith(RobolectricTestRunner.class)
public class StepNotificationTest {

    @Test
    public void notificationShowsTodayStepsAndOpensHome() throws Exception {
        // The notifier keeps the application of its first use; this test's application is new.
        AppContextHolder.instance = null;
        Step step = new Step();
        step.setDate(new Date());
        step.setSteps(1234);
        step.setDistance(900);
        step.setCalory(40);
        // Inserted before the service is created, since the notification text is read right after
        // create().
        StepDaoOperation.getInstance().insertStep(step);

        // Only create() is called; the foreground notification is already in place by then.
        ServiceController<BandConnectService> controller = Robolectric.buildService(BandConnectService.class).create();
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.current_steps, 1234, UserGoalStepProvider.getUserGoalSteps()),
                shadowOf(notification).getContentText().toString());

        PendingIntent tap = notification.contentIntent;
        Intent target = shadowOf(tap).getSavedIntent();
        assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
        assertTrue((target.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP,
                app.getPackageManager().getActivityInfo(target.getComponent(), 0).launchMode);
        // Robolectric records the started activity on the application, where the next line reads
        // it.
        tap.send();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Destroys the service here, since this test has no end() to do it.
        controller.destroy();
    }
}
