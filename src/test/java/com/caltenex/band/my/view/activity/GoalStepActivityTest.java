/*
 * Sets a new step goal on the goal wheel and follows it into storage, into the simulated band and
 * into the status notification once the band reports steps. Leaving the screen is what commits the
 * goal: the test clicks back and then drives the controller through pause, stop and destroy before
 * checking.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.caltenex.band.my.NotificationHelper;
import com.caltenex.band.my.R;
import com.caltenex.band.my.helper.notification.AppContextHolder;
import com.caltenex.band.my.model.user.provider.UserGoalStepProvider;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.bean.CRPStepInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J58: a new step goal is stored, sent to the band and shown in the next status notification. */
@RunWith(RobolectricTestRunner.class)
public class GoalStepActivityTest {

    @Before
    public void setUp() {
        begin();
        // The notifier keeps the application of its first use; this test's application is new.
        AppContextHolder.instance = null;
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void newGoalIsStoredSentAndShown() {
        startAppWithBoundBand();
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs create, start, resume and visible, so the wheel is laid out before the test
        // reads it.
        ActivityController<GoalStepActivity> screen = Robolectric.buildActivity(GoalStepActivity.class,
                GoalStepActivity.createIntent(app)).setup();
        WheelPicker wheel = screen.get().findViewById(R.id.wp_goal_steps);
        // Before any change, the wheel shows 8000 and the hint recommends 8000.
        assertEquals("8000", wheel.getDisplayedValues()[wheel.getCurrentItemPosition()]);
        assertEquals(app.getString(R.string.goal_step_recommend, 8000),
                ((TextView) screen.get().findViewById(R.id.tv_goal_step_hint)).getText().toString());

        // Position 11 is the entry the test expects to become a goal of 12000.
        wheel.setSelectedItemPosition(11);
        screen.get().findViewById(R.id.iv_title_back).performClick();
        screen.pause().stop().destroy();
        // idle() runs the posted work so the goal reaches both the provider and the band before
        // the asserts.
        idle();
        assertEquals(12000, UserGoalStepProvider.getUserGoalSteps());
        assertEquals(12000, SimulatedBand.getInstance().goalSteps);

        // A step report from the band refreshes the status notification, whose text must show 4321
        // steps against the new goal of 12000.
        SimulatedBand.getInstance().walk(new CRPStepInfo(4321, 3000, 150));
        idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(app.getString(R.string.current_steps, 4321, 12000),
                shadowOf(shadowOf(manager).getNotification(NotificationHelper.ID_STATUS)).getContentText().toString());
    }
}
