/*
 * Reads and writes after-sales entries, filtered by broadcast name, which is matched against the
 * Name column, and optionally by Content.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.Warranty;
import com.caltenex.band.my.model.db.greendao.WarrantyDao;

import java.util.List;

/**
 * After-sales menu entries of the band models.
 */
public class WarrantyDaoOperation {

    private WarrantyDao dao() {
        return DatabaseSessionHolder.getInstance().getSession().getWarrantyDao();
    }

    /**
     * The entry of a band model with this content, or null.
     */
    public Warranty query(String broadcastName, String content) {
        // Both conditions must hold; limit 1 returns one match even if several rows share the name
        // and content.
        List<Warranty> warranties = dao().queryBuilder()
                .where(WarrantyDao.Properties.Name.eq(broadcastName), WarrantyDao.Properties.Content.eq(content))
                .limit(1)
                .list();
        return warranties.isEmpty() ? null : warranties.get(0);
    }

    /**
     * Every entry of a band model, in the order they were stored.
     */
    public List<Warranty> queryAll(String broadcastName) {
        return dao().queryBuilder().where(WarrantyDao.Properties.Name.eq(broadcastName)).list();
    }

    public void insert(Warranty warranty) {
        // A plain insert with no lookup first: storing the same entry twice leaves two rows, and
        // queryAll returns both.
        dao().insert(warranty);
    }
}
