/*
 * Opens the greenDAO database and handles schema version changes. When the stored version is lower
 * than the schema version, SQLite calls onUpgrade. onUpgrade logs both versions, runs DaoMaster's
 * inherited upgrade, and then hands MigrationHelper every listed DAO class together with a
 * SchemaMigrationListener, so that tables are dropped and recreated through DaoMaster.
 */
package com.caltenex.band.my.manager.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caltenex.band.my.model.db.greendao.ActiveHeartRateDao;
import com.caltenex.band.my.model.db.greendao.AlarmDao;
import com.caltenex.band.my.model.db.greendao.BandConfigDao;
import com.caltenex.band.my.model.db.greendao.BandFunctionDao;
import com.caltenex.band.my.model.db.greendao.BloodOxygenDao;
import com.caltenex.band.my.model.db.greendao.BloodPressureDao;
import com.caltenex.band.my.model.db.greendao.DaoMaster;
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

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.orhanobut.logger.Logger;

public class AppDaoOpenHelper extends DaoMaster.OpenHelper {

    /**
     * name is the database file name; DatabaseInitializer passes "caltenex-db".
     */
    public AppDaoOpenHelper(Context context, String name) {
        // The DaoMaster.OpenHelper superclass supplies the schema version and the table creation
        // for a new database.
        super(context, name);
    }

    /**
     * SQLiteOpenHelper calls this inside a transaction, so a thrown exception leaves the database
     * at oldVersion and the upgrade is tried again on the next open.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logs both versions at error level joined by three dashes; for example, a version 3
        // database opened by schema version 4 logs "3---4".
        Logger.e(oldVersion + "---" + newVersion);

        // The inherited upgrade runs first; MigrationHelper then receives the listed DAOs and a
        // listener that creates and drops tables.
        super.onUpgrade(db, oldVersion, newVersion);

        // A new entity DAO must be added to this list, or it is not handed to MigrationHelper on upgrade.
        MigrationHelper.migrate(db, new SchemaMigrationListener(this),
                StepDao.class,
                SleepDao.class,
                ActiveHeartRateDao.class,
                BloodPressureDao.class,
                BloodOxygenDao.class,
                AlarmDao.class,
                DeviceFunctionDao.class,
                MessagePushDao.class,
                BandConfigDao.class,
                HeartRateDao.class,
                MovementHeartRateDao.class,
                OnceHeartRateDao.class,
                GpsRunDao.class,
                BandFunctionDao.class,
                EcgDao.class,
                LanguageDao.class,
                LocationCityDao.class,
                SupportWatchFaceDao.class,
                WarrantyDao.class,
                WatchFaceDao.class);
    }
}
