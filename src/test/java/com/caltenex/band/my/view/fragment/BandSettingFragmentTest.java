/*
 * Runs the band-removal flow under Robolectric. A bound band and MainActivity are set up first.
 * The test then clicks the remove button on the band settings tab and confirms the MaterialDialog.
 * After queued work has run, it checks the simulated band, the stored address and which buttons
 * the tab now holds. setUp and tearDown bracket the test with the shared begin and end helpers.
 */
package com.caltenex.band.my.view.fragment;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.caltenex.band.my.view.activity.MainActivity;
import com.caltenex.ble.conn.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J10: removing the band disconnects it, forgets its address and shows the bind header. */
@RunWith(RobolectricTestRunner.class)
public class BandSettingFragmentTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void removeBandDisconnectsAndForgetsIt() {
        startAppWithBoundBand();
        open(MainActivity.class, null);
        // The tab's root view is captured before the removal, and the last two assertions search
        // this same tree, so the bind button has to appear and the remove button vanish inside it.
        View tab = BandSettingFragment.getInstance().getView();
        // Precondition: the simulated band must be connected after startAppWithBoundBand, or the
        // disconnect check below would prove nothing.
        assertTrue(SimulatedBand.getInstance().isConnected());

        // The click only opens a confirmation dialog, and the removal runs once its positive
        // button is clicked on the next line. That dialog is taken as the latest one Robolectric's
        // ShadowDialog has recorded.
        tab.findViewById(R.id.btn_remove_band).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // idle() comes before every check, so any work that the confirmation posts has run first.
        idle();

        assertFalse(SimulatedBand.getInstance().isConnected());
        // TextUtils.isEmpty is true for both null and "", so this holds whether the address is
        // cleared or removed.
        assertTrue(TextUtils.isEmpty(BandInfoManager.getBandAddress()));
        assertNotNull(tab.findViewById(R.id.btn_bound_band));
        assertNull(tab.findViewById(R.id.btn_remove_band));
    }
}
