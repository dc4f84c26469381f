/*
 * Robolectric tests of the watch-face screen. Before each test a stub server starts and a band
 * configuration for the simulated band's broadcast name is saved. That configuration is built from
 * the first entry of the catalogue bundled with the app and pointed at the stub server. The bound
 * model is cleared so it is rebuilt from the saved configuration. The tests check that the band's
 * current face is ticked, that tapping another face moves the tick and reaches the band and
 * preferences, and that faces are still listed when the configuration has no face configs.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.caltenex.band.my.R;
import com.caltenex.band.my.bandconfig.AssetConfigLoader;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.operation.BandConfigDaoOperation;
import com.caltenex.band.my.model.net.BandConfigEntity;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.util.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** J46: the face the band shows is marked; a tap switches the band's face and moves the mark. */
@RunWith(RobolectricTestRunner.class)
public class BandWatchFaceActivityTest {

    /**
     * One server per test instance, started in setUp and stopped in tearDown after end.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        begin();
        startServer(server);
        // The configuration needs the server's URL, so the server is started first.
        saveFuseConfig(server.getUrl());
    }

    @After
    public void tearDown() {
        end();
        stopServer(server);
    }

    /** The catalogue row of the stand-in band (square screen, the bundled catalogue's faces, store). */
    static void saveFuseConfig(String serverUrl) {
        // blockingFirst reads the bundled catalogue synchronously, and its first list entry
        // supplies the faces.
        BandConfigEntity.ListBean fuse = new AssetConfigLoader().createConfigObservable(RuntimeEnvironment.getApplication()).blockingFirst().getList().get(0);
        BandConfig config = new BandConfig();
        config.setBroadcastName(SimulatedBand.getInstance().name);
        config.setLcm(1);
        config.setWatchFaceStore(true);
        // The catalogue's server prefix in the screen URLs is swapped for the stub's, so face
        // requests reach the local server.
        config.setScreens(JsonUtils.toJson(fuse.getScreens()).replace("http://api2.vendor.example", serverUrl));
        config.setScreensConfig(JsonUtils.toJson(fuse.getScreens_config()));
        new BandConfigDaoOperation().saveBandConfig(config);
        // Clearing the bound model makes the next lookup rebuild it from the saved configuration.
        BandModelManager.getInstance().setBoundModel(null);
    }

    private static boolean checked(RecyclerView list, int row) {
        // Reads the tick from a laid-out child, so the row must be among the visible rows.
        return ((CheckBox) list.getChildAt(row).findViewById(R.id.cb_watch_face)).isChecked();
    }

    @Test
    public void tapSwitchesTheBandsFace() throws Exception {
        SimulatedBand band = SimulatedBand.getInstance();
        startAppWithBoundBand();
        assertTrue(await(() -> BandConnectionManager.getInstance().isConnected()));
        RecyclerView list = open(BandWatchFaceActivity.class, null).get().findViewById(R.id.rcv_watch_face_list);
        // The list and ticks load asynchronously; three faces with row 0 ticked is the band's
        // starting state.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 3 && checked(list, 0)));
        assertTrue(!checked(list, 1));

        list.getChildAt(1).performClick();
        assertTrue(await(() -> checked(list, 1) && !checked(list, 0)));
        // Row 1 maps to face value 2, both on the band and in the band_ui_style preference.
        assertEquals(2, band.displayWatchFace);
        assertEquals(2, SharedPreferencesHelper.getInstance().getInt("band_ui_style", 0));
    }

    @Test
    public void catalogueWithoutFaceConfigsStillListsTheFaces() throws Exception {
        BandConfigDaoOperation configs = new BandConfigDaoOperation();
        // The configuration saved in setUp is loaded by broadcast name and its face configs are
        // emptied.
        BandConfig config = configs.getBandConfigOfBroadcastName(SimulatedBand.getInstance().name);
        config.setScreensConfig("[]");
        configs.saveBandConfig(config);
        // The bound model is cleared again so the changed configuration is used when the app
        // starts.
        BandModelManager.getInstance().setBoundModel(null);
        startAppWithBoundBand();

        RecyclerView list = open(BandWatchFaceActivity.class, null).get().findViewById(R.id.rcv_watch_face_list);
        // All three faces must still appear without face configs.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 3));
    }
}
