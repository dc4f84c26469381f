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
import com.caltenex.band.my.model.db.greendao.GpsRunDao;
import com.caltenex.band.my.model.db.greendao.HeartRateDao;
import com.caltenex.band.my.model.db.greendao.MessagePushDao;
import com.caltenex.band.my.model.db.greendao.MovementHeartRateDao;
import com.caltenex.band.my.model.db.greendao.OnceHeartRateDao;
import com.caltenex.band.my.model.db.greendao.SleepDao;
import com.caltenex.band.my.model.db.greendao.StepDao;

import e.a.c.a.a.b_2;
import e.c.a.k;

public class AppDaoOpenHelper extends DaoMaster.OpenHelper {

    public AppDaoOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Logs the version pair, e.g. "3---4".
        k.b(oldVersion + "---" + newVersion);

        // The inherited upgrade runs first; b_2 then receives the listed DAOs and a listener that
        // creates and drops tables.
        super.onUpgrade(db, oldVersion, newVersion);

        // A new entity DAO must be added to this list, or it is not handed to b_2 on upgrade.
        b_2.a(db, new SchemaMigrationListener(this),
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
                BandFunctionDao.class);
    }
}
