/*
 * Gives shared access to GPS runs through one instance: it inserts a run, loads one by key, or
 * lists all runs sorted by Date. Nothing is cached between calls.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.GpsRun;
import com.caltenex.band.my.model.db.greendao.GpsRunDao;

import java.util.List;

/**
 * Recorded GPS runs.
 */
public class GpsRunDaoOperation {

    private static final GpsRunDaoOperation INSTANCE = new GpsRunDaoOperation();

    public static GpsRunDaoOperation getInstance() {
        return INSTANCE;
    }

    private GpsRunDao dao() {
        return DatabaseSessionHolder.getInstance().getSession().getGpsRunDao();
    }

    public long insertGpsRun(GpsRun gpsRun) {
        return dao().insert(gpsRun);
    }

    public GpsRun getGpsRun(long id) {
        return dao().load(id);
    }

    /**
     * Every run, the newest first.
     */
    public List<GpsRun> getAllGpsRuns() {
        // No limit is applied, so the whole table is loaded into the list.
        return dao().queryBuilder().orderDesc(GpsRunDao.Properties.Date).list();
    }
}
