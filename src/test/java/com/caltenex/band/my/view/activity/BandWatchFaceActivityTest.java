package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.operation.BandConfigDaoOperation;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;
import com.caltenex.ble.conn.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** J46: the face the band shows is marked; a tap switches the band's face and moves the mark. */
@RunWith(RobolectricTestRunner.class)
public class BandWatchFaceActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        begin();
        startServer(server);
        saveFuseConfig(server.getUrl());
    }

    @After
    public void tearDown() {
        end();
        stopServer(server);
    }

    /** The catalogue row of the stand-in band (square screen, two faces, the second customisable, store). */
    static void saveFuseConfig(String serverUrl) {
        BandConfig config = new BandConfig();
        config.setBroadcastName(SimulatedBand.getInstance().name);
        config.setLcm(1);
        config.setWatchFaceStore(true);
        config.setScreens("[\"" + serverUrl + "/files/screen/fuse_0.png\",\"" + serverUrl + "/files/screen/fuse_1.png\"]");
        config.setScreensConfig("[0,1]");
        new BandConfigDaoOperation().saveBandConfig(config);
        BandModelManager.getInstance().setBoundModel(null);
    }

    private static boolean checked(RecyclerView list, int row) {
        return ((CheckBox) list.getChildAt(row).findViewById(R.id.cb_watch_face)).isChecked();
    }

    @Test
    public void tapSwitchesTheBandsFace() throws Exception {
        SimulatedBand band = SimulatedBand.getInstance();
        startAppWithBoundBand();
        assertTrue(await(() -> BandConnectionManager.getInstance().isConnected()));
        RecyclerView list = open(BandWatchFaceActivity.class, null).get().findViewById(R.id.rcv_watch_face_list);
        assertTrue(await(() -> list.getChildCount() == 2 && checked(list, 0)));
        assertTrue(!checked(list, 1));

        list.getChildAt(1).performClick();
        assertTrue(await(() -> checked(list, 1) && !checked(list, 0)));
        assertEquals(2, band.displayWatchFace);
        assertEquals(2, SharedPreferencesHelper.getInstance().getInt("band_ui_style", 0));
    }
}
