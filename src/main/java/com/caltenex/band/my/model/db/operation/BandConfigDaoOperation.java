/*
 * Keeps band configs unique per broadcast name. Reads match the name exactly, and saving looks up
 * the existing row first and reuses its key so that the write replaces it.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.greendao.BandConfigDao;

import java.util.List;

/**
 * Band-model features, one row per broadcast name.
 */
public class BandConfigDaoOperation {

    private BandConfigDao dao() {
        return DatabaseSessionHolder.getInstance().getSession().getBandConfigDao();
    }

    public BandConfig getBandConfigOfBroadcastName(String broadcastName) {
        List<BandConfig> configs = dao().queryBuilder()
                .where(BandConfigDao.Properties.BroadcastName.eq(broadcastName))
                .limit(1)
                .list();
        return configs.isEmpty() ? null : configs.get(0);
    }

    /**
     * Stores the config, replacing the row of the same broadcast name.
     */
    public synchronized void saveBandConfig(BandConfig bandConfig) {
        BandConfig old = getBandConfigOfBroadcastName(bandConfig.getBroadcastName());
        if (old != null) {
            // Copying the old id onto the caller's object makes insertOrReplace overwrite that
            // row; with a null id it would add a second row for the name. The synchronized lookup
            // and write stay together for callers on one instance.
            bandConfig.setId(old.getId());
        }
        dao().insertOrReplace(bandConfig);
    }
}
