/*
 * Keeps one store watch face row per broadcast name. getSupportWatchFace matches the name exactly,
 * and insert reuses the found row's key so that the new face overwrites it.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.SupportWatchFace;
import com.caltenex.band.my.model.db.greendao.SupportWatchFaceDao;

import java.util.List;

/**
 * The store watch face of each band model, one row per broadcast name.
 */
public class SupportWatchFaceDaoOperation {

    private SupportWatchFaceDao dao() {
        return DatabaseSessionHolder.getInstance().getSession().getSupportWatchFaceDao();
    }

    public SupportWatchFace getSupportWatchFace(String broadcastName) {
        List<SupportWatchFace> faces = dao().queryBuilder()
                .where(SupportWatchFaceDao.Properties.BroadcastName.eq(broadcastName))
                .limit(1)
                .list();
        return faces.isEmpty() ? null : faces.get(0);
    }

    /**
     * Stores the face, replacing the row of the same broadcast name.
     */
    public synchronized void insert(SupportWatchFace supportWatchFace) {
        SupportWatchFace old = getSupportWatchFace(supportWatchFace.getBroadcastName());
        if (old != null) {
            // The caller's object is changed to carry the old id; without it, insertOrReplace
            // would add a second row for the same name. The synchronized lookup and write stay
            // together for callers sharing an instance.
            supportWatchFace.setId(old.getId());
        }
        dao().insertOrReplace(supportWatchFace);
    }
}
