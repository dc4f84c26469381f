/*
 * Builds one DAO instance for each entry of DaoMaster.DAO_CLASSES, each with a private copy of the
 * master's config and its own identity scope, and registers it under its entity class so the typed
 * getters can find it. Sessions come from DaoMaster.newSession, and all DAOs in one session share
 * that session and its database. clear() empties every DAO's identity cache at once.
 */
package com.caltenex.band.my.model.db.greendao;

import com.caltenex.band.my.model.db.ActiveHeartRate;
import com.caltenex.band.my.model.db.Alarm;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.BandFunction;
import com.caltenex.band.my.model.db.BloodOxygen;
import com.caltenex.band.my.model.db.BloodPressure;
import com.caltenex.band.my.model.db.DeviceFunction;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.model.db.GpsRun;
import com.caltenex.band.my.model.db.HeartRate;
import com.caltenex.band.my.model.db.Language;
import com.caltenex.band.my.model.db.LocationCity;
import com.caltenex.band.my.model.db.MessagePush;
import com.caltenex.band.my.model.db.MovementHeartRate;
import com.caltenex.band.my.model.db.OnceHeartRate;
import com.caltenex.band.my.model.db.Sleep;
import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.model.db.SupportWatchFace;
import com.caltenex.band.my.model.db.Warranty;
import com.caltenex.band.my.model.db.WatchFace;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One DAO per table, built from DaoMaster's configs with the given identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Needs a config in daoConfigMap for every class in DAO_CLASSES; for a class the master never
     * registered, get returns null and clone throws a NullPointerException.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        for (Class<? extends AbstractDao<?, ?>> daoClass : DaoMaster.DAO_CLASSES) {
            // The clone keeps the identity scope initialised on the next line out of the master's
            // shared config, so two sessions never share cached entities.
            DaoConfig config = daoConfigMap.get(daoClass).clone();
            config.initIdentityScope(type);
            try {
                // Each DAO must declare a public (DaoConfig, DaoSession) constructor; a
                // DaoException thrown inside it, such as for a missing entity field, arrives
                // wrapped in InvocationTargetException and is wrapped again below.
                EntityDao dao = (EntityDao) daoClass.getConstructor(DaoConfig.class, DaoSession.class)
                        .newInstance(config, this);
                // Keyed by entity class, which is the key getDao uses in the getters below.
                registerDao(dao.getEntityClass(), dao);
            } catch (ReflectiveOperationException e) {
                throw new DaoException(e);
            }
        }
    }

    /**
     * Empties the identity scope of every DAO.
     */
    public void clear() {
        // detachAll drops the cached entities; objects already handed out keep their values, but
        // later loads of the same rows create new instances.
        for (AbstractDao<?, ?> dao : getAllDaos()) {
            dao.detachAll();
        }
    }

    /**
     * Each getter looks up the DAO registered for its entity class and casts it; the cast holds
     * because the constructor registered exactly that DAO type under that class.
     */
    public ActiveHeartRateDao getActiveHeartRateDao() {
        return (ActiveHeartRateDao) getDao(ActiveHeartRate.class);
    }

    public AlarmDao getAlarmDao() {
        return (AlarmDao) getDao(Alarm.class);
    }

    public BandConfigDao getBandConfigDao() {
        return (BandConfigDao) getDao(BandConfig.class);
    }

    public BandFunctionDao getBandFunctionDao() {
        return (BandFunctionDao) getDao(BandFunction.class);
    }

    public BloodOxygenDao getBloodOxygenDao() {
        return (BloodOxygenDao) getDao(BloodOxygen.class);
    }

    public BloodPressureDao getBloodPressureDao() {
        return (BloodPressureDao) getDao(BloodPressure.class);
    }

    public DeviceFunctionDao getDeviceFunctionDao() {
        return (DeviceFunctionDao) getDao(DeviceFunction.class);
    }

    public EcgDao getEcgDao() {
        return (EcgDao) getDao(Ecg.class);
    }

    public GpsRunDao getGpsRunDao() {
        return (GpsRunDao) getDao(GpsRun.class);
    }

    public HeartRateDao getHeartRateDao() {
        return (HeartRateDao) getDao(HeartRate.class);
    }

    public LanguageDao getLanguageDao() {
        return (LanguageDao) getDao(Language.class);
    }

    public LocationCityDao getLocationCityDao() {
        return (LocationCityDao) getDao(LocationCity.class);
    }

    public MessagePushDao getMessagePushDao() {
        return (MessagePushDao) getDao(MessagePush.class);
    }

    public MovementHeartRateDao getMovementHeartRateDao() {
        return (MovementHeartRateDao) getDao(MovementHeartRate.class);
    }

    public OnceHeartRateDao getOnceHeartRateDao() {
        return (OnceHeartRateDao) getDao(OnceHeartRate.class);
    }

    public SleepDao getSleepDao() {
        return (SleepDao) getDao(Sleep.class);
    }

    public StepDao getStepDao() {
        return (StepDao) getDao(Step.class);
    }

    public SupportWatchFaceDao getSupportWatchFaceDao() {
        return (SupportWatchFaceDao) getDao(SupportWatchFace.class);
    }

    public WarrantyDao getWarrantyDao() {
        return (WarrantyDao) getDao(Warranty.class);
    }

    public WatchFaceDao getWatchFaceDao() {
        return (WatchFaceDao) getDao(WatchFace.class);
    }
}
