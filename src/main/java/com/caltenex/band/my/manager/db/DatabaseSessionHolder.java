/*
 * Process-wide holder for the single greenDAO session: DatabaseInitializer stores it with
 * setSession, and data code reads it with getSession.
 */
package com.caltenex.band.my.manager.db;

import com.caltenex.band.my.model.db.greendao.DaoSession;

public class DatabaseSessionHolder {

    private static DatabaseSessionHolder instance;

    private DaoSession session;

    private DatabaseSessionHolder() {
    }

    public static DatabaseSessionHolder getInstance() {
        // Created lazily on the first call, with a second null check inside the lock so that
        // concurrent first calls build one holder.
        if (instance == null) {
            synchronized (DatabaseSessionHolder.class) {
                if (instance == null) {
                    instance = new DatabaseSessionHolder();
                }
            }
        }
        return instance;
    }

    public DaoSession getSession() {
        // Returns null until setSession has been called.
        return session;
    }

    public void setSession(DaoSession session) {
        this.session = session;
    }
}
