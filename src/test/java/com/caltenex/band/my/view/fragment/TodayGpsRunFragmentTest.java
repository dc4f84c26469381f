/*
 * Tests the GPS-run page reached through BandDataStatisticsActivity. The GPS provider is switched
 * through Robolectric's ShadowLocationManager: off before the page opens, then on while it is
 * shown, with the state text checked each time. Then start is tapped, and the main looper's clock
 * is advanced by hand to let the countdown run out. The run screen's start and the page's
 * finishing are checked only after that advance.
 */
package com.caltenex.band.my.view.fragment;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.activity.BandDataStatisticsActivity;
import com.caltenex.band.my.view.activity.GoogleMapRunActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;

/** J65: the GPS-run page shows the GPS state; start counts down and opens the run screen. */
@RunWith(RobolectricTestRunner.class)
public class TodayGpsRunFragmentTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void showsGpsStateAndCountsDownIntoTheRun() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // GPS is off before the page opens, so the first text read is what the page shows for a
        // disabled provider.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Activity page = open(BandDataStatisticsActivity.class,
                new Intent(app, BandDataStatisticsActivity.class).putExtra("measure_data_type", 32)).get();
        // The state view is looked up on the activity itself, since the page lives inside it.
        TextView state = page.findViewById(R.id.tv_gps_state);
        assertEquals(app.getString(R.string.gps_status_disenable), state.getText().toString());

        // The provider is switched while the page is open, so the next assertion requires the page
        // to follow a live change, not just read the state once at start.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        idle();
        assertEquals(app.getString(R.string.gps_status_normal), state.getText().toString());

        page.findViewById(R.id.rl_run_start).performClick();
        idle();
        TextView countdown = page.findViewById(R.id.tv_run_countdown);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // Read right after the click's queued work has run and before any clock advance, so the
        // countdown's first shown value is "4".
        assertEquals("4", countdown.getText().toString());
        // idleFor moves the paused main looper's clock forward four seconds and runs everything
        // due in that span. The test therefore requires the whole countdown, from "4" to launching
        // the run, to finish within four seconds of the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotNull(nextStarted(GoogleMapRunActivity.class));
        // Starting the run screen must also finish the statistics page, so the run does not return
        // to it.
        assertTrue(page.isFinishing());
    }
}
