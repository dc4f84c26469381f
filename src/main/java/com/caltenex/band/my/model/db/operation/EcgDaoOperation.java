/*
 * Gives shared access to ECG recordings: it inserts one, loads one by key, or fetches the newest
 * by Date. The EcgDao is taken from the session holder on each call.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.model.db.greendao.EcgDao;

import java.util.List;

/**
 * ECG recordings.
 */
public class EcgDaoOperation {

    private static final EcgDaoOperation INSTANCE = new EcgDaoOperation();

    public static EcgDaoOperation getInstance() {
        return INSTANCE;
    }

    private EcgDao dao() {
        return DatabaseSessionHolder.getInstance().getSession().getEcgDao();
    }

    /**
     * The newest recording, or null.
     */
    public Ecg getLastTimeEcg() {
        // Sorting by Date descending with limit 1 picks the newest recording; for recordings with
        // an equal Date, the database chooses which one comes back.
        List<Ecg> ecgs = dao().queryBuilder().orderDesc(EcgDao.Properties.Date).limit(1).list();
        return ecgs.isEmpty() ? null : ecgs.get(0);
    }

    public Ecg getEcgOfID(long id) {
        return dao().load(id);
    }

    public long insertEcg(Ecg ecg) {
        return dao().insert(ecg);
    }
}
