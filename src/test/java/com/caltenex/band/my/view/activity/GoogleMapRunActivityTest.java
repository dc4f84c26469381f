/*
 * Runs the GPS run screen with simulated phone fixes and the simulated band. The first test checks
 * that heart rate, steps, distance, pace, calories, seconds and the map path update, that a long
 * press stops the clock and that continue resumes it. The second test finishes a run and follows
 * it to the stored GpsRun, the path screen and the history list. Each fix first moves the main
 * looper clock forward by 10 s, so run durations grow in steps the test controls. The helpers use
 * the one application and rely on begin() having run in setUp.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.ble.util.DistanceFormatter;
import com.caltenex.band.my.chart.TimeFormatUtils;
import com.caltenex.band.my.model.db.GpsRun;
import com.caltenex.band.my.model.db.operation.GpsRunDaoOperation;
import com.caltenex.band.my.model.db.operation.StepDaoOperation;
import com.caltenex.band.my.model.user.provider.UserWeightProvider;
import com.caltenex.band.my.view.activity.base.BaseMapRunActivity;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.bean.CRPStepInfo;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** J66 and J67: a run with the phone's GPS and the band, hold to pause, finish, the past runs. */
@RunWith(RobolectricTestRunner.class)
public class GoogleMapRunActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is assigned in setUp after begin(), so each test reads the instance for its own run.
     */
    private SimulatedBand band;

    @Before
    public void setUp() {
        begin();
        band = SimulatedBand.getInstance();
        band.delayMs = 20;
        // Location permissions and an enabled GPS provider are set up before the run screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        end();
    }

    /** The run screen, as the countdown opens it, with the band connected and synced. */
    private GoogleMapRunActivity startRun() throws Exception {
        startAppWithBoundBand();
        // The test waits for today's step row as well as the connection, so the step count at run
        // start is already synced.
        assertTrue(await(() -> BandConnectionManager.getInstance().isConnected()
                && StepDaoOperation.getInstance().getTodayStep() != null));
        return open(GoogleMapRunActivity.class, BaseMapRunActivity.getStartIntent(app)).get();
    }

    /** The phone's GPS reports a fix; the run is 10 s older then. */
    private static Location moveTo(double latitude, double longitude) {
        // Advancing the clock first makes each fix come 10 s after the previous one, so two fixes
        // give the run at least 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix has 5 m accuracy, and with it the GPS state label is expected to read normal.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
        return location;
    }

    /** Holds the pause button until the continue and finish options show. */
    private static void holdPause(Activity run) throws Exception {
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the press stays held while the loop
        // waits.
        run.findViewById(R.id.rl_runing_pause).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The loop polls at most 500 times, sleeping 5 ms of real time and draining the main
        // looper each round, about 2.5 s in all. If the options never show, it returns without
        // failing and leaves that to the caller's asserts.
        for (int i = 0; i < 500 && run.findViewById(R.id.ll_runing_option).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static GoogleMap map(MapView mapView) {
        // A one-element array holds the map because the anonymous callback can only write through
        // a final reference.
        GoogleMap[] map = new GoogleMap[1];
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        // The map arrives through a callback, which idle() lets run. If the callback did not run,
        // the method returns null and the caller fails on it.
        idle();
        return map[0];
    }

    @Test
    public void locationsAndBandMoveTheFiguresAndHoldPauses() throws Exception {
        GoogleMapRunActivity run = startRun();
        // 96 is the heart rate the band is expected to report while the run screen is open.
        assertTrue(await(() -> "96".equals(text(run.getWindow().getDecorView(), R.id.tv_runing_heart))));
        int steps = band.steps.getSteps();
        // The band reports 150 more steps than at run start, and the screen shows only the
        // difference, 150.
        band.walk(new CRPStepInfo(steps + 150, 3700, 190));
        idle();
        assertEquals("150", text(run.getWindow().getDecorView(), R.id.tv_runing_step));

        Location start = moveTo(31.2304, 121.4737);
        // 0.0009 degrees of latitude is roughly 100 m, so the distance reads about "0.10" km.
        Location end = moveTo(31.2313, 121.4737);
        float metres = start.distanceTo(end);
        assertEquals(String.format(java.util.Locale.US, "%.2f", metres / 1000), text(run.getWindow().getDecorView(), R.id.tv_runing_distance));
        assertEquals(run.getString(R.string.normal), text(run.getWindow().getDecorView(), R.id.tv_runing_gps_state));
        assertTrue(text(run.getWindow().getDecorView(), R.id.tv_runing_speed).matches("\\d+'\\d\\d\""));
        // Calories are weight in kg times km times 1.036. For a 60 kg user over 0.10 km that is
        // 6.216, shown as "6.2".
        assertEquals(String.format(java.util.Locale.US, "%.1f", UserWeightProvider.getUserWeightKg() * metres / 1000 * 1.036f),
                text(run.getWindow().getDecorView(), R.id.tv_runing_calorie));
        // Two fixes, each 10 s after the last, put the clock at 20 s or more.
        assertTrue(Integer.parseInt(text(run.getWindow().getDecorView(), R.id.tv_runing_second)) >= 20);
        // Both fixes land in the first polyline.
        assertEquals(2, map((MapView) run.findViewById(R.id.google_map_view)).getPolylines().get(0).getPoints().size());

        holdPause(run);
        assertEquals(View.VISIBLE, run.findViewById(R.id.tv_runing_continue).getVisibility());
        assertEquals(View.VISIBLE, run.findViewById(R.id.tv_runing_finish).getVisibility());
        String paused = text(run.getWindow().getDecorView(), R.id.tv_runing_second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // While the run is paused, 5 more seconds of looper time must leave the seconds unchanged.
        assertEquals(paused, text(run.getWindow().getDecorView(), R.id.tv_runing_second));

        run.findViewById(R.id.tv_runing_continue).performClick();
        idle();
        assertEquals(View.VISIBLE, run.findViewById(R.id.rl_runing_pause).getVisibility());
    }

    @Test
    public void finishedRunIsListedAndShowsItsPath() throws Exception {
        GoogleMapRunActivity run = startRun();
        Location start = moveTo(31.2304, 121.4737);
        // Only the longitude changes here, by 0.0013 degrees.
        Location end = moveTo(31.2304, 121.4750);
        holdPause(run);
        run.findViewById(R.id.tv_runing_finish).performClick();
        idle();
        assertTrue(run.isFinishing());

        List<GpsRun> runs = GpsRunDaoOperation.getInstance().getAllGpsRuns();
        assertEquals(1, runs.size());
        GpsRun gpsRun = runs.get(0);
        assertEquals(start.distanceTo(end), gpsRun.getDistance(), 0.01);
        // The expected texts are built with the app's own formatters, so the compares don't depend
        // on rounding chosen in the test.
        String distance = DistanceFormatter.formatDistance(app, gpsRun.getDistance());
        String duration = TimeFormatUtils.formatDuration(gpsRun.getDuration());
        assertTrue(gpsRun.getDuration() >= 20);

        // The finished run's path opens at once.
        Activity path = open(RunPathHistoryActivity.class, nextStarted(RunPathHistoryActivity.class)).get();
        idle();
        assertEquals(distance, text(path.getWindow().getDecorView(), R.id.tv_run_path_distance));
        assertEquals(duration, text(path.getWindow().getDecorView(), R.id.tv_run_path_duration));
        MapView pathMap = (MapView) ((ViewGroup) path.findViewById(R.id.fl_run_path_map)).getChildAt(0);
        assertEquals(2, map(pathMap).getPolylines().get(0).getPoints().size());

        // The GPS page's history icon lists the past runs; a row opens that run's path.
        Activity page = open(BandDataStatisticsActivity.class,
                new Intent(app, BandDataStatisticsActivity.class).putExtra("measure_data_type", 32)).get();
        // On the statistics page opened with measure_data_type 32, the history icon starts the run
        // history list.
        page.findViewById(R.id.iv_history).performClick();
        Activity list = open(RunPathHistoryActivity.class, nextStarted(RunPathHistoryActivity.class)).get();
        RecyclerView rows = list.findViewById(R.id.rcv_run_path_history);
        assertTrue(await(() -> rows.getChildCount() == 1));
        assertEquals(distance, text(rows.getChildAt(0), R.id.tv_run_distance));
        assertEquals(duration, text(rows.getChildAt(0), R.id.tv_run_duration));
        rows.getChildAt(0).performClick();
        Intent opened = nextStarted(RunPathHistoryActivity.class);
        assertNotNull(opened);
        // The id is cast to long so both sides compare as primitive longs; a missing extra would
        // read -1.
        assertEquals((long) gpsRun.getId(), opened.getLongExtra("run_path_id", -1));
    }
}
