/*
 * Runs the DAO operation classes against the app's real greenDAO database. The tests check three
 * things: a second save under the same key replaces the row, queries pick rows by calendar day,
 * and the schema upgrade keeps the rows of each table. A plain Application is configured, and each
 * test sets up the database itself through DatabaseInitializer. It then reads counts through the
 * session held by DatabaseSessionHolder.
 */
package com.caltenex.band.my.model.db.operation;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.caltenex.band.my.manager.db.AppDaoOpenHelper;
import com.caltenex.band.my.manager.db.DatabaseInitializer;
import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.model.db.Language;
import com.caltenex.band.my.model.db.LocationCity;
import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.model.db.SupportWatchFace;
import com.caltenex.band.my.model.db.Warranty;
import com.caltenex.band.my.model.db.WatchFace;
import com.caltenex.band.my.model.db.greendao.DaoSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The saves and day queries the data jobs rest on, on the app's real database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoOperationTest {

    private DaoSession session;

    @Before
    public void openDatabase() {
        // Runs before every test, so session always belongs to the database the initializer has
        // just set up.
        new DatabaseInitializer().initDatabase(RuntimeEnvironment.getApplication());
        session = DatabaseSessionHolder.getInstance().getSession();
    }

    /**
     * clear() zeroes every field, seconds and milliseconds included, so equal arguments always
     * give equal Dates; for example day(10, 8) is 10 March 2024 08:30:00.000 local time.
     */
    private static Date day(int dayOfMonth, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, dayOfMonth, hour, 30);
        return calendar.getTime();
    }

    private static void saveStep(int dayOfMonth, int hour, int steps) {
        Step step = new Step();
        step.setDate(day(dayOfMonth, hour));
        step.setSteps(steps);
        StepDaoOperation.getInstance().insertStep(step);
    }

    @Test
    public void savesReplaceTheRowOfTheSameKey() {
        BandConfigDaoOperation configs = new BandConfigDaoOperation();
        // Two configs with the same broadcast name and update times 1 and 2.
        for (long updateTime = 1; updateTime <= 2; updateTime++) {
            BandConfig config = new BandConfig();
            config.setBroadcastName("BAND-1");
            config.setUpdateTime(updateTime);
            configs.saveBandConfig(config);
        }
        // One row with update time 2 means broadcast name acts as the key and the later save wins.
        assertEquals(1, session.getBandConfigDao().count());
        assertEquals(2L, configs.getBandConfigOfBroadcastName("BAND-1").getUpdateTime().longValue());

        // Same day at 08:30 and 20:30: the second save replaces the first, and a query at 00:30
        // still finds it, so the key is the day, not the exact time.
        saveStep(10, 8, 100);
        saveStep(10, 20, 500);
        assertEquals(1, session.getStepDao().count());
        assertEquals(500, StepDaoOperation.getInstance().getSpecificDateStep(day(10, 0)).getSteps().intValue());

        // Both languages share the code "en", and only one row remains.
        new LanguageDaoOperation().insert(new Language("en", "English", 0L));
        new LanguageDaoOperation().insert(new Language("en", "English (UK)", 0L));
        assertEquals(1, session.getLanguageDao().count());
    }

    @Test
    public void dayQueriesReturnThatDaysRows() {
        // Rows at 23:30 on the 8th and 00:30 on the 9th straddle midnight, so the queries must
        // split by calendar day rather than by a 24-hour window.
        saveStep(8, 23, 800);
        saveStep(9, 0, 900);
        saveStep(10, 23, 1000);
        saveStep(11, 0, 1100);
        StepDaoOperation steps = StepDaoOperation.getInstance();

        // A midday query on the 9th returns the 00:30 row (900), not the 23:30 row of the evening
        // before.
        assertEquals(900, steps.getSpecificDateStep(day(9, 12)).getSteps().intValue());
        // The past query from the 10th yields the 10th, 9th and 8th, newest first, and the future
        // query adds the 11th; four rows in total means the 10th is not in both lists.
        List<Step> week = steps.getPartStep(day(10, 0), 7);
        week.addAll(steps.getFutureStep(day(10, 0), 7));
        assertEquals(4, week.size());
        int[] expected = {1000, 900, 800, 1100};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], week.get(i).getSteps().intValue());
        }
    }

    @Test
    public void upgradeKeepsTheRowsOfEveryTable() {
        // Puts exactly one row into each of six tables; the two watch-face tables also get a
        // broadcast name.
        EcgDaoOperation.getInstance().insertEcg(new Ecg());
        new LanguageDaoOperation().insert(new Language("en", "English", 0L));
        new LocationCityOperation().insert(new LocationCity());
        SupportWatchFace supportWatchFace = new SupportWatchFace();
        supportWatchFace.setBroadcastName("BAND-1");
        new SupportWatchFaceDaoOperation().insert(supportWatchFace);
        new WarrantyDaoOperation().insert(new Warranty());
        WatchFace watchFace = new WatchFace();
        watchFace.setBroadcastName("BAND-1");
        WatchFaceDaoOperation.getInstance().insert(watchFace);

        // The raw database under the session, so the upgrade acts on the same data the counts
        // read.
        SQLiteDatabase db = (SQLiteDatabase) session.getDatabase().getRawDatabase();
        // Called directly from version 1 to 2, as the framework would during an open.
        new AppDaoOpenHelper(RuntimeEnvironment.getApplication(), "caltenex-db").onUpgrade(db, 1, 2);

        // A count of 1 in each table shows the upgrade neither dropped nor duplicated the row.
        assertEquals(1, session.getEcgDao().count());
        assertEquals(1, session.getLanguageDao().count());
        assertEquals(1, session.getLocationCityDao().count());
        assertEquals(1, session.getSupportWatchFaceDao().count());
        assertEquals(1, session.getWarrantyDao().count());
        assertEquals(1, session.getWatchFaceDao().count());
    }
}
