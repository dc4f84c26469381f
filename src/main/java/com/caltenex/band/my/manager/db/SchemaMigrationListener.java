package com.caltenex.band.my.manager.db;

import com.caltenex.band.my.model.db.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

/**
 * Callbacks for MigrationHelper: one creates all DAO tables and the other drops them, passing
 * the boolean through as the guard.
 */
class SchemaMigrationListener implements MigrationHelper.ReCreateAllTableListener {

    final AppDaoOpenHelper owner;

    SchemaMigrationListener(AppDaoOpenHelper appDaoOpenHelper) {
        owner = appDaoOpenHelper;
    }

    @Override
    public void onCreateAllTables(Database db, boolean ifNotExists) {
        DaoMaster.createAllTables(db, ifNotExists);
    }

    @Override
    public void onDropAllTables(Database db, boolean ifExists) {
        DaoMaster.dropAllTables(db, ifExists);
    }
}
