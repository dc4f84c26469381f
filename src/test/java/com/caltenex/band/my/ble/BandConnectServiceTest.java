/*
 * Starts the app with a stored band address, checks that SimulatedBand is connected, then opens
 * MainActivity and reads the connection status the band settings tab shows. begin() and end()
 * reset the band and tear components down around the test.
 */
package com.caltenex.band.my.ble;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.activity.MainActivity;
import com.caltenex.band.my.view.fragment.BandSettingFragment;
import com.caltenex.ble.conn.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J08: with a band address stored, the app connects the band when it starts. */
@RunWith(RobolectricTestRunner.class)
public class BandConnectServiceTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void startConnectsStoredBand() {
        startAppWithBoundBand();
        // No await is used: the connection must finish within the idle that startAppWithBoundBand
        // runs after starting BandConnectService.
        assertTrue(SimulatedBand.getInstance().isConnected());

        MainActivity main = open(MainActivity.class, null).get();
        View tab = BandSettingFragment.getInstance().getView();
        assertEquals(main.getString(R.string.band_state_connected),
                ((TextView) tab.findViewById(R.id.tv_band_connect_status)).getText().toString());
    }
}
