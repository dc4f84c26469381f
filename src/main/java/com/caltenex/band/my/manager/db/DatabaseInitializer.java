/*
 * Opens the app database and publishes a greenDAO session for the rest of the app.
 */
package com.caltenex.band.my.manager.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.caltenex.band.my.model.db.greendao.DaoMaster;
import com.caltenex.band.my.model.db.greendao.DaoSession;

public class DatabaseInitializer {

    private static final String DB_NAME = "caltenex-db";

    public void initDatabase(Context context) {
        AppDaoOpenHelper daoOpenHelper = new AppDaoOpenHelper(context, DB_NAME);
        // getWritableDatabase creates the file, or runs AppDaoOpenHelper.onUpgrade when the
        // version has risen, so migration finishes before the session exists.
        SQLiteDatabase db = daoOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();
        // Until this runs, DatabaseSessionHolder.getSession returns null; calling initDatabase
        // again replaces the stored session.
        DatabaseSessionHolder.getInstance().setSession(session);
    }
}
