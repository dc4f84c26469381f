/*
 * Holds the whole schema as one list of DAO classes. The constructor turns each class into a
 * DaoConfig, newSession hands those configs to a DaoSession that builds the DAO instances, and the
 * static helpers create or drop every table. A DAO must appear in DAO_CLASSES, createAllTables,
 * dropAllTables and a DaoSession getter to be fully usable; one left out of DAO_CLASSES gets no
 * config and is never built by DaoSession. OpenHelper ties table creation to the Android database
 * open callback.
 */
package com.caltenex.band.my.model.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point of the schema: registers every DAO, creates and drops their tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Raise it whenever a table changes, so the open helper's upgrade runs.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Every DAO of the schema.
     */
    @SuppressWarnings("unchecked")
    static final Class<? extends AbstractDao<?, ?>>[] DAO_CLASSES = new Class[]{
            ActiveHeartRateDao.class,
            AlarmDao.class,
            BandConfigDao.class,
            BandFunctionDao.class,
            BloodOxygenDao.class,
            BloodPressureDao.class,
            DeviceFunctionDao.class,
            EcgDao.class,
            GpsRunDao.class,
            HeartRateDao.class,
            LanguageDao.class,
            LocationCityDao.class,
            MessagePushDao.class,
            MovementHeartRateDao.class,
            OnceHeartRateDao.class,
            SleepDao.class,
            StepDao.class,
            SupportWatchFaceDao.class,
            WarrantyDao.class,
            WatchFaceDao.class
    };

    /**
     * Wraps the Android database in greenDAO's StandardDatabase so that the constructor below does
     * all the registration.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass builds a DaoConfig per class from its nested Properties and stores it
        // in daoConfigMap keyed by DAO class; DaoSession later looks configs up by that same key.
        for (Class<? extends AbstractDao<?, ?>> daoClass : DAO_CLASSES) {
            registerDaoClass(daoClass);
        }
    }

    /**
     * Creates the tables of all DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call runs one CREATE TABLE; with ifNotExists false, the first table that already
        // exists makes execSQL throw and the remaining tables are not created.
        ActiveHeartRateDao.createTable(db, ifNotExists);
        AlarmDao.createTable(db, ifNotExists);
        BandConfigDao.createTable(db, ifNotExists);
        BandFunctionDao.createTable(db, ifNotExists);
        BloodOxygenDao.createTable(db, ifNotExists);
        BloodPressureDao.createTable(db, ifNotExists);
        DeviceFunctionDao.createTable(db, ifNotExists);
        EcgDao.createTable(db, ifNotExists);
        GpsRunDao.createTable(db, ifNotExists);
        HeartRateDao.createTable(db, ifNotExists);
        LanguageDao.createTable(db, ifNotExists);
        LocationCityDao.createTable(db, ifNotExists);
        MessagePushDao.createTable(db, ifNotExists);
        MovementHeartRateDao.createTable(db, ifNotExists);
        OnceHeartRateDao.createTable(db, ifNotExists);
        SleepDao.createTable(db, ifNotExists);
        StepDao.createTable(db, ifNotExists);
        SupportWatchFaceDao.createTable(db, ifNotExists);
        WarrantyDao.createTable(db, ifNotExists);
        WatchFaceDao.createTable(db, ifNotExists);
    }

    /**
     * Drops the tables of all DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws and stops the drops that follow it.
        ActiveHeartRateDao.dropTable(db, ifExists);
        AlarmDao.dropTable(db, ifExists);
        BandConfigDao.dropTable(db, ifExists);
        BandFunctionDao.dropTable(db, ifExists);
        BloodOxygenDao.dropTable(db, ifExists);
        BloodPressureDao.dropTable(db, ifExists);
        DeviceFunctionDao.dropTable(db, ifExists);
        EcgDao.dropTable(db, ifExists);
        GpsRunDao.dropTable(db, ifExists);
        HeartRateDao.dropTable(db, ifExists);
        LanguageDao.dropTable(db, ifExists);
        LocationCityDao.dropTable(db, ifExists);
        MessagePushDao.dropTable(db, ifExists);
        MovementHeartRateDao.dropTable(db, ifExists);
        OnceHeartRateDao.dropTable(db, ifExists);
        SleepDao.dropTable(db, ifExists);
        StepDao.dropTable(db, ifExists);
        SupportWatchFaceDao.dropTable(db, ifExists);
        WarrantyDao.dropTable(db, ifExists);
        WatchFaceDao.dropTable(db, ifExists);
    }

    @Override
    public DaoSession newSession() {
        // With Session scope, loading the same row twice within this session returns the same
        // cached object until it is detached or cleared.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Every call builds a fresh DaoSession with its own identity scope; IdentityScopeType.None
        // turns off caching, so each load builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables on a new install. Upgrades are left to the subclass (no table is dropped
     * here).
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            // SCHEMA_VERSION becomes the database version, so the framework calls onCreate for a
            // new file and the upgrade callback when the stored version is lower.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a new database file, so no table can exist yet and false is passed.
            createAllTables(db, false);
        }
    }
}
