/*
 * Checks what starting the application leaves behind: a database file holding every greenDAO
 * table, the default profile in shared preferences, and a request for the initialize service. The
 * test then runs that service in-process, after providing the download service binding it needs.
 */
package com.caltenex.band.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.caltenex.band.my.model.db.greendao.ActiveHeartRateDao;
import com.caltenex.band.my.model.db.greendao.AlarmDao;
import com.caltenex.band.my.model.db.greendao.BandConfigDao;
import com.caltenex.band.my.model.db.greendao.BandFunctionDao;
import com.caltenex.band.my.model.db.greendao.BloodOxygenDao;
import com.caltenex.band.my.model.db.greendao.BloodPressureDao;
import com.caltenex.band.my.model.db.greendao.DeviceFunctionDao;
import com.caltenex.band.my.model.db.greendao.EcgDao;
import com.caltenex.band.my.model.db.greendao.GpsRunDao;
import com.caltenex.band.my.model.db.greendao.HeartRateDao;
import com.caltenex.band.my.model.db.greendao.LanguageDao;
import com.caltenex.band.my.model.db.greendao.LocationCityDao;
import com.caltenex.band.my.model.db.greendao.MessagePushDao;
import com.caltenex.band.my.model.db.greendao.MovementHeartRateDao;
import com.caltenex.band.my.model.db.greendao.OnceHeartRateDao;
import com.caltenex.band.my.model.db.greendao.SleepDao;
import com.caltenex.band.my.model.db.greendao.StepDao;
import com.caltenex.band.my.model.db.greendao.SupportWatchFaceDao;
import com.caltenex.band.my.model.db.greendao.WarrantyDao;
import com.caltenex.band.my.model.db.greendao.WatchFaceDao;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** J01: the app starts, creates its database with every table and stores the default profile. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * One TABLENAME per DAO; each must appear exactly once in sqlite_master.
     */
    private static final String[] TABLES = {
            ActiveHeartRateDao.TABLENAME,
            AlarmDao.TABLENAME,
            BandConfigDao.TABLENAME,
            BandFunctionDao.TABLENAME,
            BloodOxygenDao.TABLENAME,
            BloodPressureDao.TABLENAME,
            DeviceFunctionDao.TABLENAME,
            EcgDao.TABLENAME,
            GpsRunDao.TABLENAME,
            HeartRateDao.TABLENAME,
            LanguageDao.TABLENAME,
            LocationCityDao.TABLENAME,
            MessagePushDao.TABLENAME,
            MovementHeartRateDao.TABLENAME,
            OnceHeartRateDao.TABLENAME,
            SleepDao.TABLENAME,
            StepDao.TABLENAME,
            SupportWatchFaceDao.TABLENAME,
            WarrantyDao.TABLENAME,
            WatchFaceDao.TABLENAME
    };

    @Test
    public void startCreatesDatabaseDefaultsAndRunsInitializeService() {
        // Robolectric creates the application named in the manifest and runs its onCreate before
        // the test body, so the start-up work has already happened here.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);

        File dbFile = app.getDatabasePath("caltenex-db");
        assertTrue(dbFile.exists());
        // Opened read-only through a separate handle, so the check cannot change the app's
        // database.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        for (String table : TABLES) {
            // The name is bound as a parameter, and the table name is the assertion message, so a
            // failure shows which table is missing.
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                    new String[]{table});
            assertEquals(table, 1, cursor.getCount());
            cursor.close();
        }
        db.close();

        // Mode 0 is MODE_PRIVATE. The default of -1 makes any unwritten key fail its check.
        SharedPreferences preferences = app.getSharedPreferences("band_preferences", 0);
        assertEquals(1, preferences.getInt("user_gender", -1));
        assertEquals(1990, preferences.getInt("user_birth_year", -1));
        assertEquals(170, preferences.getInt("user_height", -1));
        assertEquals(60000, preferences.getInt("user_weight", -1));
        assertEquals(70, preferences.getInt("user_step_length", -1));
        assertEquals(8000, preferences.getInt("user_goal_steps", -1));

        // Robolectric records started services without running them, so the intent is taken from
        // the shadow and its target is checked.
        Intent initIntent = shadowOf(app).getNextStartedService();
        assertEquals(InitializeService.class.getName(), initIntent.getComponent().getClassName());
        // The phone's part: FileDownloader's download service bound (Robolectric starts no services).
        FileDownloadService downloads = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        // Binding to that component now returns this service's binder, so a bind made during the
        // service's work connects in-process.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads.onBind(new Intent()));
        // Runs the service's work synchronously on the test thread.
        Robolectric.buildIntentService(InitializeService.class, initIntent).create().handleIntent();
        // Picasso's shared instance can be obtained once the service has run.
        assertNotNull(Picasso.get());
    }
}
