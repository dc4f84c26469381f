package com.caltenex.band.my.manager.db;

import com.caltenex.band.my.model.db.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

import e.a.c.a.a.b_2;

/**
 * Callbacks for b_2: a creates all DAO tables and b drops them, passing the boolean through as the
 * guard.
 */
class SchemaMigrationListener implements b_2.a_2 {

    final AppDaoOpenHelper owner;

    SchemaMigrationListener(AppDaoOpenHelper appDaoOpenHelper) {
        owner = appDaoOpenHelper;
    }

    @Override
    public void a(Database db, boolean ifNotExists) {
        DaoMaster.createAllTables(db, ifNotExists);
    }

    @Override
    public void b(Database db, boolean ifExists) {
        DaoMaster.dropAllTables(db, ifExists);
    }
}
