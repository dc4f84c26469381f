/*
 * Loads SimulatedBand with a day's steps and one night's sleep before the app starts, so the sync
 * on connect has records to fetch. The test then waits for today's step row and looks for a sleep
 * row carrying the band's figures.
 */
package com.caltenex.band.my.ble.command;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.Sleep;
import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.model.db.operation.StepDaoOperation;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.bean.CRPStepInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** J11: the steps and sleep the band recorded are in the database after the sync on connect. */
@RunWith(RobolectricTestRunner.class)
public class HealthMeasureManagerTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void syncStoresStepsAndSleep() throws Exception {
        SimulatedBand band = SimulatedBand.getInstance();
        band.steps = new CRPStepInfo(6543, 4800, 230);
        band.sleep = new CRPSleepInfo(111, 222, 33, Collections.singletonList(
                new CRPSleepInfo.DetailBean(CRPSleepInfo.SLEEP_STATE_RESTFUL, 60, 171)));

        startAppWithBoundBand();

        // Today's row exists only once the sync has written it, so its presence ends the wait.
        assertTrue(await(() -> StepDaoOperation.getInstance().getTodayStep() != null));
        Step step = StepDaoOperation.getInstance().getTodayStep();
        assertEquals(6543, (int) step.getSteps());
        List<Sleep> sleeps = DatabaseSessionHolder.getInstance().getSession().getSleepDao().loadAll();
        // anyMatch, since the table may hold other sleep rows; the row sought has deep 111 and
        // shallow 222, as set on the band.
        assertTrue(sleeps.stream().anyMatch(s -> s.getDeep() == 111 && s.getShallow() == 222));
    }
}
