/*
 * Robolectric tests of the firmware paths against the simulated band: the new-firmware check on
 * the band tab, a forced update's dialog, a full update, leaving mid-update, a beta check from the
 * About page, and a band restore. firmwareRow seeds an optional firmware offer, starts the app
 * with the band bound, opens the main screen and returns the band tab's firmware row.
 * openFirmwarePage taps that row and builds the upgrade page from the intent the tap started. With
 * the band's delayMs at 100, results are awaited rather than read at once.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.model.BandOperationModel.OperationType;
import com.caltenex.band.my.view.adapter.BandOperationAdapter;
import com.caltenex.band.my.view.fragment.BandSettingFragment;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J49 firmware check on the band tab, J50 update over the air, J51 restore of a band in update
 * mode, J52 beta firmware check from the About page; all against the stand-in band.
 */
@RunWith(RobolectricTestRunner.class)
public class BandUpgradeActivityTest {

    /**
     * Fetched in setUp after begin; tests add firmware offers and read the band's state through
     * this field.
     */
    private SimulatedBand band;

    @Before
    public void setUp() {
        begin();
        band = SimulatedBand.getInstance();
        band.delayMs = 100;
    }

    @After
    public void tearDown() {
        end();
    }

    /** The app starts with the band bound; the band tab opens. Returns its firmware row. */
    private View firmwareRow(String offered, int type) throws Exception {
        // A null offer leaves nothing under key 0, which the beta and restore tests need.
        if (offered != null) {
            // Key 0 holds the regular offer and key 1 the beta one. The last argument selects the
            // offer kind: in these tests, 0 marks the row and 2 opens the forced-update dialog.
            band.firmwareOffers.put(0, new CRPFirmwareVersionInfo(offered, "Faster sync", type));
        }
        startAppWithBoundBand();
        open(MainActivity.class, null);
        RecyclerView rcv = BandSettingFragment.getInstance().getView().findViewById(R.id.rcv_band_options);
        BandOperationAdapter adapter = (BandOperationAdapter) rcv.getAdapter();
        int position = 0;
        // The firmware row is found by type in the adapter's data, so its place in the list
        // doesn't matter; the loop expects such a row to exist.
        while (adapter.getData().get(position).getType() != OperationType.FIRMWARE_UPGRADE) {
            position++;
        }
        // Data index plus header count gives the adapter position; for example, index 3 with one
        // header is position 4.
        int row = position + adapter.getHeaderLayoutCount();
        // Scrolling and idling lay out that position so a view holder exists for it.
        rcv.scrollToPosition(row);
        idle();
        return rcv.findViewHolderForAdapterPosition(row).itemView;
    }

    private ActivityController<BandUpgradeActivity> openFirmwarePage(View row) {
        row.performClick();
        Intent intent = nextStarted(BandUpgradeActivity.class);
        // buildActivity(...).setup() hands back the controller, so the tests can drive the page's
        // lifecycle themselves.
        return Robolectric.buildActivity(BandUpgradeActivity.class, intent).setup();
    }

    @Test
    public void newFirmwareIsMarkedOnBandTab() throws Exception {
        View row = firmwareRow("2.1.0", 0);
        // The new-version marker appears only once the check finishes, so it is awaited.
        assertTrue(await(() -> row.findViewById(R.id.tv_new_version).getVisibility() == View.VISIBLE));
    }

    @Test
    public void forcedUpgradeOpensItsDialog() throws Exception {
        firmwareRow("2.1.0", 2);
        // Offer type 2 opens a MaterialDialog without any tap, and its positive button must start
        // the upgrade page.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertNotNull(nextStarted(BandUpgradeActivity.class));
    }

    @Test
    public void upgradeRunsToCompletedThenBandReportsNewVersion() throws Exception {
        View row = firmwareRow("2.1.0", 0);
        await(() -> row.findViewById(R.id.tv_new_version).getVisibility() == View.VISIBLE);
        BandUpgradeActivity page = openFirmwarePage(row).get();
        // The page shows the offered version before the update starts.
        assertTrue(((TextView) page.findViewById(R.id.tv_firmware_version)).getText().toString().contains("2.1.0"));

        page.findViewById(R.id.btn_upgrade).performClick();
        idle();
        TextView state = page.findViewById(R.id.tv_upgrade_state);
        // Completion is awaited through the state label's text; progress must then read 100.
        assertTrue(await(() -> state.getText().toString().equals(page.getString(R.string.firmware_upgrade_completed))));
        assertEquals(100, ((ProgressBar) page.findViewById(R.id.pb_upgrade)).getProgress());
        // The new version must come back from the band into the bound model, and the tab's marker
        // must then be gone.
        assertTrue(await(() -> "2.1.0".equals(BandModelManager.getInstance().getBoundModel().getFirmwareVersion())));
        assertEquals(View.GONE, row.findViewById(R.id.tv_new_version).getVisibility());
        page.findViewById(R.id.btn_upgrade_complete).performClick();
        // The completion button finishes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void leavingMidUpgradeAbortsIt() throws Exception {
        View row = firmwareRow("2.1.0", 0);
        await(() -> row.findViewById(R.id.tv_new_version).getVisibility() == View.VISIBLE);
        ActivityController<BandUpgradeActivity> controller = openFirmwarePage(row);
        controller.get().findViewById(R.id.btn_upgrade).performClick();
        idle();
        ProgressBar progress = controller.get().findViewById(R.id.pb_upgrade);
        // Waiting for progress of at least 30 makes sure the update is under way before the page
        // is left.
        assertTrue(await(() -> progress.getProgress() >= 30));

        controller.get().onBackPressed();
        // Back followed by destroy is how the user leaves; the looper is then advanced five
        // seconds so any delayed band work completes.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The band must still hold 1.0.0 and be connected, so leaving ends the update without
        // losing the link.
        assertEquals("1.0.0", band.firmwareVersion);
        assertTrue(band.isConnected());
    }

    /** J52: the About page's beta check, with no band bound, then with the band holding a beta offer. */
    @Test
    public void betaFirmwareFromAboutPage() throws Exception {
        Intent aboutIntent = AboutUsActivity.createIntent(RuntimeEnvironment.getApplication());
        AboutUsActivity about = open(AboutUsActivity.class, aboutIntent).get();
        // With no band bound yet, the beta check shows only the not-connected toast.
        about.findViewById(R.id.tv_firmware_update_beta).performClick();
        assertEquals(about.getString(R.string.band_not_connected), ShadowToast.getTextOfLatestToast());

        View row = firmwareRow(null, 0);
        assertTrue(await(() -> BandConnectionManager.getInstance().isConnected()));
        // No regular offer was seeded, so the row stays unmarked until the beta offer under key 1
        // is added and checked.
        assertEquals(View.GONE, row.findViewById(R.id.tv_new_version).getVisibility());
        band.firmwareOffers.put(1, new CRPFirmwareVersionInfo("2.2.0", "Beta", 0));
        open(AboutUsActivity.class, aboutIntent).get().findViewById(R.id.tv_firmware_update_beta).performClick();
        assertTrue(await(() -> row.findViewById(R.id.tv_new_version).getVisibility() == View.VISIBLE));
        BandUpgradeActivity page = openFirmwarePage(row).get();
        assertTrue(((TextView) page.findViewById(R.id.tv_firmware_version)).getText().toString().contains("2.2.0"));
    }

    @Test
    public void restoreRunsToDoneAndBandReconnects() throws Exception {
        ActivityController<BandUpgradeActivity> controller = openFirmwarePage(firmwareRow(null, 0));
        BandUpgradeActivity page = controller.get();
        // tv_edit starts a restore on the upgrade page; the band is expected to be disconnected
        // once it reports done.
        page.findViewById(R.id.tv_edit).performClick();
        idle();
        TextView state = page.findViewById(R.id.tv_restore_state);
        assertTrue(await(() -> state.getText().toString().equals(page.getString(R.string.band_restore_done))));
        assertFalse(band.isConnected());

        page.findViewById(R.id.btn_restore_done).performClick();
        controller.pause().stop().destroy();
        // After the page is destroyed, running started services must bring the connection back.
        runStartedServices();
        assertTrue(await(() -> band.isConnected()));
    }
}
