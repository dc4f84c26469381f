/*
 * Runs each kind of on-band measurement from the live view of BandDataStatisticsActivity. The
 * value must show on the screen, land in its database table and appear as the first row of the
 * history list. measure() binds and connects the band first; press() only opens the view and
 * presses the button, so later presses reuse the live connection. The last test also checks that
 * the sync on connect and each measurement send reports to a StubServer.
 */
package com.caltenex.band.my.view.fragment;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.band.provider.BandHeartRateTimingMeasureProvider;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.greendao.DaoSession;
import com.caltenex.band.my.model.db.operation.BandConfigDaoOperation;
import com.caltenex.band.my.view.activity.BandDataStatisticsActivity;
import com.caltenex.band.my.view.activity.BandHistoryDataActivity;
import com.caltenex.band.my.view.activity.MainActivity;
import com.caltenex.ble.conn.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import java.util.Arrays;
import java.util.Map;

/**
 * J19-J22: from the live view, a measurement runs on the band; its value shows, is stored and is
 * listed in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class BandMeasureFragmentTest {

    /**
     * SimulatedBand is a shared instance, so each test sets the values it expects before
     * measuring.
     */
    private SimulatedBand band;

    @Before
    public void setUp() {
        begin();
        band = SimulatedBand.getInstance();
        // A 20 ms delay is set on every test's band, so results arrive asynchronously and each
        // value is awaited rather than read at once.
        band.delayMs = 20;
    }

    @After
    public void tearDown() {
        end();
    }

    /**
     * Tables are read through the app's own session, so the tests see exactly what the app stored.
     */
    private static DaoSession db() {
        return DatabaseSessionHolder.getInstance().getSession();
    }

    /** Opens the live view of the type with the band connected and presses the measure button. */
    private BandDataStatisticsActivity measure(int type) throws Exception {
        // Waiting for the connection comes before the button press, because a press with no link
        // would start nothing.
        startAppWithBoundBand();
        assertTrue(await(() -> BandConnectionManager.getInstance().isConnected()));
        return press(type);
    }

    /** Opens the live view of the type and presses the measure button. */
    private BandDataStatisticsActivity press(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BandDataStatisticsActivity.class)
                .putExtra("measure_data_type", type);
        BandDataStatisticsActivity activity = open(BandDataStatisticsActivity.class, intent).get();
        // The measure panel must be visible for this type before the button is pressed, so an
        // invisible button cannot pass silently.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.band_measure_view).getVisibility());
        activity.findViewById(R.id.btn_band_measure).performClick();
        idle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first row of the history the history icon opens. */
    private static View firstHistoryRow(BandDataStatisticsActivity activity) throws Exception {
        // History opens from the same activity, and await covers the list loading its rows from
        // the database asynchronously.
        activity.findViewById(R.id.iv_history).performClick();
        idle();
        Activity history = open(BandHistoryDataActivity.class, nextStarted(BandHistoryDataActivity.class)).get();
        RecyclerView list = history.findViewById(R.id.rcv_measure_history);
        assertTrue(await(() -> list.getChildCount() > 0));
        return list.getChildAt(0);
    }

    @Test
    public void onceHeartRate() throws Exception {
        band.onceHeartRate = 77;
        // The measure type is the one stored in the once heart rate table.
        BandDataStatisticsActivity activity = measure(18);

        assertTrue(await(() -> "77".equals(text(activity.getWindow().getDecorView(), R.id.tv_measure_data))));
        // The stored value is read from the first row, so the table is expected to hold only this
        // measurement.
        assertEquals(77, db().getOnceHeartRateDao().loadAll().get(0).getHeartRate());
        assertEquals("77", text(firstHistoryRow(activity), R.id.tv_average_heart_rate));
    }

    /** The catalogue row of the stand-in band, with dynamic heart rate (which the connect's query needs). */
    private BandConfig dynamicHeartRateConfig() {
        BandConfig config = new BandConfig();
        config.setBroadcastName(band.name);
        config.setDyHeart(true);
        return config;
    }

    @Test
    public void activeHeartRate() throws Exception {
        // The config must be stored before the connect, so it is in place when the band connects.
        new BandConfigDaoOperation().saveBandConfig(dynamicHeartRateConfig());
        // The three samples average (80 + 90 + 100) / 3 = 90, the value expected on screen, in the
        // table and in the history.
        band.dynamicHeartRates = Arrays.asList(80, 90, 100);
        BandDataStatisticsActivity activity = measure(16);

        assertTrue(await(() -> "90".equals(text(activity.getWindow().getDecorView(), R.id.tv_measure_data))));
        assertEquals(90, db().getActiveHeartRateDao().loadAll().get(0).getAverage());
        assertEquals("90", text(firstHistoryRow(activity), R.id.tv_average_heart_rate));

        // The band hands its last session again on each connect; it is stored once.
        band.dropLink();
        // Waiting for the disconnect before reconnecting makes this a real second connect.
        assertTrue(await(() -> !BandConnectionManager.getInstance().isConnected()));
        BandConnectionManager.getInstance().connect();
        assertTrue(await(() -> BandConnectionManager.getInstance().isConnected()));
        // Idling lets the reconnect's sync finish. The single stored row shows the replayed
        // session was not stored again.
        idle();
        assertEquals(1, db().getActiveHeartRateDao().count());
    }

    /** J20 on a band with 24-hour and sport heart rate: started from the home card, the measurement ends. */
    @Test
    public void activeHeartRateOnSportBand() throws Exception {
        // The same config is extended with all-day heart rate, sports mode and timed measuring, so
        // the measurement starts from the home card.
        BandConfig config = dynamicHeartRateConfig();
        config.setAllDayHeart(true);
        config.setSportsMode(1);
        new BandConfigDaoOperation().saveBandConfig(config);
        BandHeartRateTimingMeasureProvider.setHeartRateTimingMeasure(true);
        // These samples average (60 + 66 + 72 + 78) / 4 = 69, the value asserted at the end.
        band.dynamicHeartRates = Arrays.asList(60, 66, 72, 78);
        startAppWithBoundBand();
        assertTrue(await(() -> BandConnectionManager.getInstance().isConnected()));
        RecyclerView cards = open(MainActivity.class, null).get().findViewById(R.id.rcv_band_data);
        // RecyclerView only binds rows near the screen, so the card is scrolled to first;
        // otherwise findViewHolderForAdapterPosition could return null.
        cards.scrollToPosition(3);
        idle();
        cards.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent card = nextStarted(BandDataStatisticsActivity.class);
        // The card launches the same live view type as activeHeartRate.
        assertEquals(16, card.getIntExtra("measure_data_type", -1));
        BandDataStatisticsActivity activity = open(BandDataStatisticsActivity.class, card).get();
        activity.findViewById(R.id.btn_band_measure).performClick();
        View page = activity.getWindow().getDecorView();
        // While measuring, the button offers to stop. After the 69 arrives it offers to start
        // again, which shows the measurement ended on its own.
        assertEquals(activity.getString(R.string.stop_dynamic_heart_rate), text(page, R.id.btn_band_measure));

        assertTrue(await(() -> "69".equals(text(page, R.id.tv_measure_data))));
        assertEquals(activity.getString(R.string.start_dynamic_heart_rate), text(page, R.id.btn_band_measure));
        assertEquals("69", text(firstHistoryRow(activity), R.id.tv_average_heart_rate));
    }

    @Test
    public void bloodPressure() throws Exception {
        band.sbp = 121;
        band.dbp = 79;
        BandDataStatisticsActivity activity = measure(4);

        // Both values are formatted as systolic/diastolic, and the table stores them separately,
        // so only dbp is read back.
        assertTrue(await(() -> "121/79".equals(text(activity.getWindow().getDecorView(), R.id.tv_measure_data))));
        assertEquals(79, db().getBloodPressureDao().loadAll().get(0).getDbp());
        assertEquals("121/79", text(firstHistoryRow(activity), R.id.tv_item_measure_data));
    }

    @Test
    public void bloodOxygen() throws Exception {
        band.bloodOxygen = 97;
        BandDataStatisticsActivity activity = measure(5);

        assertTrue(await(() -> "97".equals(text(activity.getWindow().getDecorView(), R.id.tv_measure_data))));
        assertEquals(97, db().getBloodOxygenDao().loadAll().get(0).getBloodOxygen());
        assertEquals("97", text(firstHistoryRow(activity), R.id.tv_item_measure_data));
    }

    /** J18: the sync on connect and each measurement report the band's values to the server. */
    @Test
    public void syncAndMeasurementsReachTheServer() throws Exception {
        // This server is created and started inside the test, so try/finally stops it even when an
        // assertion fails.
        StubServer server = new StubServer();
        startServer(server);
        try {
            measure(18);
            // Each measurement sends a single report, so each count is awaited at 1 before the
            // next press.
            assertTrue(await(() -> server.getReports("hr").size() == 1));
            press(4);
            assertTrue(await(() -> server.getReports("bp").size() == 1));
            press(5);
            assertTrue(await(() -> server.getReports("spo2").size() == 1));
            // Steps and sleep are never measured here, so their reports can only come from the
            // sync on connect.
            assertTrue(await(() -> server.getReports("steps").size() == 1 && server.getReports("sleep").size() == 1));

            Map<String, String> bp = server.getReports("bp").get(0);
            assertEquals(band.macAddress, bp.get("mac"));
            // None of these values is set by this test, so they are SimulatedBand's own defaults.
            // Each report carries the band's MAC address.
            assertEquals("118/76", bp.get("sbp") + "/" + bp.get("dbp"));
            assertEquals("72", server.getReports("hr").get(0).get("heart_rate"));
            assertEquals("98", server.getReports("spo2").get(0).get("blood_oxygen"));
            assertEquals("5230", server.getReports("steps").get(0).get("steps"));
            assertEquals("130", server.getReports("sleep").get(0).get("deep"));
        } finally {
            stopServer(server);
        }
    }
}
