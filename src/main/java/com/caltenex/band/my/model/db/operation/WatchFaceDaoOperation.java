/*
 * Reads and writes customised watch face rows through the shared database session, keyed by
 * broadcast name, and one eagerly built instance serves every caller. insert first looks up the
 * row already stored for the same broadcast name and copies its id onto the new face, so
 * insertOrReplace overwrites that row instead of adding a second one.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.WatchFace;
import com.caltenex.band.my.model.db.greendao.WatchFaceDao;

import java.util.List;

/**
 * The customised watch face of each band model.
 */
public class WatchFaceDaoOperation {

    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final WatchFaceDaoOperation INSTANCE = new WatchFaceDaoOperation();

    public static WatchFaceDaoOperation getInstance() {
        return INSTANCE;
    }

    /**
     * Null when the band model has no customised face.
     */
    public WatchFace getWatchFaceOfBroadcastName(String broadcastName) {
        // The query returns at most one row; with no match the list is empty and null is returned.
        List<WatchFace> faces = DatabaseSessionHolder.getInstance().getSession().getWatchFaceDao().queryBuilder()
                .where(WatchFaceDao.Properties.BroadcastName.eq(broadcastName))
                .limit(1)
                .list();
        return faces.isEmpty() ? null : faces.get(0);
    }

    /**
     * Stores the face, replacing the row of the same broadcast name.
     */
    public synchronized void insert(WatchFace watchFace) {
        // The lookup and the write run under the instance lock because the method is synchronized,
        // so two concurrent inserts for one broadcast name cannot both miss the old row; reading
        // through getWatchFaceOfBroadcastName takes no lock.
        WatchFace old = getWatchFaceOfBroadcastName(watchFace.getBroadcastName());
        if (old != null) {
            // Reusing the stored id makes insertOrReplace hit the existing primary key; without it
            // the face keeps its own id, and the broadcast name can end up with two rows.
            watchFace.setId(old.getId());
        }
        DatabaseSessionHolder.getInstance().getSession().getWatchFaceDao().insertOrReplace(watchFace);
    }
}
