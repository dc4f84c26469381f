/*
 * Runs a first start end to end under Robolectric. It stores one day of steps and one night of
 * sleep, then launches whatever activity the manifest names as launcher. It checks the permission
 * request, the notice screen, the tab bar, and the step and sleep cards built from those rows.
 * Finally it clicks the step card and checks which statistics screen that asks to open; the two
 * helpers find a card by its item type and read a text view from it.
 */
package com.caltenex.band.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.BandDataTypeModel;
import com.caltenex.band.my.model.db.Sleep;
import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.model.db.operation.StepDaoOperation;
import com.caltenex.band.my.view.activity.BandDataStatisticsActivity;
import com.caltenex.band.my.view.activity.SplashActivity;
import com.caltenex.band.my.view.adapter.BandDataAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * J01–J04: a new user starts the app from the launcher and sees the notice over the home, the
 * three tabs and today's cards; a card opens its statistics screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AppLaunchTest {

    @Test
    public void newUserStartsTheApp() throws Exception {
        // Today's step row: the card shows the steps as they are, and 4300 as "4.30 km".
        Step step = new Step();
        step.setDate(new Date());
        step.setSteps(6520);
        step.setDistance(4300);
        step.setCalory(210);
        StepDaoOperation.getInstance().insertStep(step);
        // Only the hour is set, so the sleep row is dated 7 o'clock this morning.
        Calendar morning = Calendar.getInstance();
        morning.set(Calendar.HOUR_OF_DAY, 7);
        Sleep sleep = new Sleep();
        sleep.setDate(morning.getTime());
        // 150 deep plus 295 light minutes make 445, that is 7 h 25 min, which are the "07" and
        // "25" asserted on the sleep card.
        sleep.setDeep(150);
        sleep.setShallow(295);
        // The first segment's start, 23:30, and the last segment's end, 06:55, are the sleep and
        // wake times checked below.
        sleep.setDetail("{\"detail\":[{\"type\":1,\"start\":\"23:30\",\"end\":\"01:00\"},"
                + "{\"type\":2,\"start\":\"01:00\",\"end\":\"03:30\"},{\"type\":1,\"start\":\"03:30\",\"end\":\"06:55\"}]}");
        DatabaseSessionHolder.getInstance().getSession().getSleepDao().insert(sleep);

        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Exactly one launcher entry must exist; its class is then built with the same intent the
        // launcher would send.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        launcher.setClassName(context, found.get(0).activityInfo.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher).setup();
        Activity home = controller.get();
        // Runs the work posted to the main looper during start-up before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The start-up permissions are asked for, and the notice opens over the home and closes
        // with its back button.
        assertEquals(4, shadowOf(home).getLastRequestedPermission().requestCode);
        Intent notice = shadowOf(home).getNextStartedActivity();
        // Started intents without a component are skipped until the explicit one for the notice
        // screen.
        while (notice.getComponent() == null) {
            notice = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(SplashActivity.class.getName(), notice.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, notice).setup().get();
        splash.findViewById(R.id.btn_back).performClick();
        // Lets butterknife's click debouncer enable clicks again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());

        TabLayout tabs = home.findViewById(R.id.tl_tab);
        assertEquals(3, tabs.getTabCount());
        // The band options list must be visible, not just present.
        assertTrue(home.findViewById(R.id.rcv_band_options).isShown());

        // Today's cards from the stored data; the step card opens the step statistics.
        RecyclerView cards = home.findViewById(R.id.rcv_band_data);
        // Cards are found by item type, 2 for steps and 3 for sleep, not by position. 2 is also
        // the type the statistics intent carries below.
        View stepCard = card(cards, 2);
        assertEquals("6520", text(stepCard, R.id.tv_item_value));
        assertEquals("4.30 km", text(stepCard, R.id.tv_step_distance));
        assertTrue(text(stepCard, R.id.tv_step_calorie).contains("210"));
        View sleepCard = card(cards, 3);
        assertEquals("07", text(sleepCard, R.id.tv_item_value));
        assertEquals("25", text(sleepCard, R.id.tv_sleep_minute));
        assertEquals("23:30", text(sleepCard, R.id.tv_sleep_time));
        assertEquals("06:55", text(sleepCard, R.id.tv_wake_time));

        stepCard.performClick();
        Intent statistics = shadowOf(home).getNextStartedActivity();
        assertEquals(BandDataStatisticsActivity.class.getName(), statistics.getComponent().getClassName());
        // The statistics screen receives the card type as measure_data_type; -1 would mean the
        // extra is missing.
        assertEquals(2, statistics.getIntExtra("measure_data_type", -1));
        // Pausing, stopping and destroying the home releases it once the checks are done.
        controller.pause().stop().destroy();
    }

    private static View card(RecyclerView cards, int itemType) {
        List<BandDataTypeModel> data = ((BandDataAdapter) cards.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == itemType) {
                return cards.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no card of type " + itemType);
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
