/*
 * Robolectric test of the band-functions screen: it seeds the simulated band's displayed
 * functions, starts the app with the band bound, and checks that every supported function is
 * listed with only the displayed ones ticked. It then toggles two rows and leaves by the back
 * button. setUp and tearDown wrap each test in the shared begin and end helpers. The band object
 * read at the start is the one checked at the end, so the test sees what the screen sent to it.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.ble.conn.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J23: the band's functions are listed with the shown ones checked; changes reach the band. */
@RunWith(RobolectricTestRunner.class)
public class BandFunctionActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void functionChangesReachBand() {
        SimulatedBand band = SimulatedBand.getInstance();
        // Set before the app starts, so the screen reads this list when it builds its rows; with
        // it, row 2 is expected checked and row 3 unchecked.
        band.displayFunction.setFunctions(Arrays.asList(3, 1, 2));
        startAppWithBoundBand();
        BandFunctionActivity screen = open(BandFunctionActivity.class, null).get();
        RecyclerView list = screen.findViewById(R.id.rcv_band_function);
        // The row count comes from the supported list, not the displayed one, so functions that
        // are not shown still get rows.
        assertEquals(band.supportFunction.getFunctions().size(), list.getAdapter().getItemCount());
        // Row 0 must show the heart-rate name, which pins the order in which supported functions
        // are listed.
        assertEquals(screen.getString(R.string.heart_rate), ((TextView) list.getChildAt(0).findViewById(R.id.tv_function_name)).getText());
        assertEquals(true, ((CheckBox) list.getChildAt(2).findViewById(R.id.cb_function)).isChecked());
        assertEquals(false, ((CheckBox) list.getChildAt(3).findViewById(R.id.cb_function)).isChecked());

        // Two taps flip rows 1 and 3. The band is read only after the back button and idle, so the
        // change has to arrive by the time the screen is left.
        list.getChildAt(1).findViewById(R.id.cb_function).performClick();
        list.getChildAt(3).findViewById(R.id.cb_function).performClick();
        screen.findViewById(R.id.iv_title_back).performClick();
        idle();
        // The expected list keeps 3 and 2 in their original order, drops 1 and appends 4 at the
        // end.
        assertEquals(Arrays.asList(3, 2, 4), band.displayFunction.getFunctions());
    }
}
