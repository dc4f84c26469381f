/*
 * Starts the app with the band bound, waits until SimulatedBand has received the time and user
 * profile, then compares them with the phone's clock and the user providers.
 */
package com.caltenex.band.my.ble.command;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caltenex.band.my.model.user.provider.UserGoalStepProvider;
import com.caltenex.band.my.model.user.provider.UserHeightProvider;
import com.caltenex.band.my.model.user.provider.UserWeightProvider;
import com.caltenex.ble.conn.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: on connect the phone's clock, profile and step goal reach the band. */
@RunWith(RobolectricTestRunner.class)
public class BandCommandManagerTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void connectSendsClockProfileAndGoal() throws Exception {
        SimulatedBand band = SimulatedBand.getInstance();
        // Set to 1 first, so the final equality shows the phone wrote its goal, provided the
        // user's goal is not 1 itself.
        band.goalSteps = 1;

        startAppWithBoundBand();

        // The writes may land after startAppWithBoundBand's idle, so await polls for both.
        assertTrue(await(() -> band.bandTime != 0 && band.userInfo != null));
        // The band's time must be within 60 000 ms of now.
        assertTrue(Math.abs(System.currentTimeMillis() - band.bandTime) < 60000);
        assertEquals(UserHeightProvider.getUserHeightCm(), band.userInfo.getHeight());
        assertEquals(UserWeightProvider.getUserWeightKg(), band.userInfo.getWeight());
        assertEquals(UserGoalStepProvider.getUserGoalSteps(), band.goalSteps);
    }
}
