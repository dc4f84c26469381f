/*
 * Robolectric test of binding from the band tab. The main screen's bind button starts the scan
 * screen, and the main activity is paused and stopped while the scan runs. The Bluetooth prompt is
 * accepted, the one listed band is tapped, started services are run, and the main activity is
 * brought back. The test then reads the band tab's view, kept from before the scan, to check the
 * saved address, the connection state and the battery text.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.caltenex.band.my.view.fragment.BandSettingFragment;
import com.caltenex.ble.conn.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J07: the band tab's bind button opens the scan; tapping the stand-in band binds and connects it. */
@RunWith(RobolectricTestRunner.class)
public class BandScanActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void bindFromBandTabThroughScan() {
        ActivityController<MainActivity> main = open(MainActivity.class, null);
        // The tab's view is captured now and read after main resumes, so that same view must be
        // refreshed in place.
        View tab = BandSettingFragment.getInstance().getView();
        tab.findViewById(R.id.btn_bound_band).performClick();
        // Main is stopped as it would be behind another screen, and restarted after binding so its
        // resume path runs.
        main.pause().stop();

        BandScanActivity scan = open(BandScanActivity.class, nextStarted(BandScanActivity.class)).get();
        // Bluetooth is off on a new phone: the user turns it on from the dialog.
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        RecyclerView list = scan.findViewById(R.id.rcv_scan_band);
        // Only one band is found, so the scan list has exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // Tapping the band starts a service, which is run here so the connection can be made
        // before main comes back.
        runStartedServices();
        main.restart().start().resume();
        idle();

        SimulatedBand band = SimulatedBand.getInstance();
        // The bound address must be saved through BandInfoManager and also shown on the tab.
        assertEquals(band.macAddress, BandInfoManager.getBandAddress());
        assertEquals(band.macAddress, text(tab, R.id.tv_band_macaddr));
        assertEquals(scan.getString(R.string.band_state_connected), text(tab, R.id.tv_band_connect_status));
        // The battery line is the band's level followed by the percent-unit string.
        assertEquals(band.battery + scan.getString(R.string.precent_unit), text(tab, R.id.tv_band_electricity));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
