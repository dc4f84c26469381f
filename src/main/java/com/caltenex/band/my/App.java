/*
 * Sets up the process at startup. It installs MultiDex before anything else runs, keeps the
 * application as a static context, then configures logging, initializes the database and default
 * user info, and calls BandServiceController.connectBand. Last, it starts InitializeService to run
 * the rest of the setup on that service's worker thread.
 */
package com.caltenex.band.my;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.caltenex.band.my.ble.command.BandServiceController;
import com.caltenex.band.my.manager.db.DatabaseInitializer;
import com.caltenex.band.my.manager.log.LoggerConfig;
import com.caltenex.band.my.model.user.provider.UserInfoHelper;

/**
 * Application 入口
 */
public class App extends Application {

    /**
     * Set only in onCreate, and getAppContext dereferences it, so calling getAppContext before
     * onCreate throws NullPointerException.
     */
    private static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this;

        initLogger();
        initUserData();
        initBle();

        InitializeService.start(this);
    }

    private void initBle() {
        BandServiceController.connectBand();
    }

    private void initUserData() {
        DatabaseInitializer dbInitializer = new DatabaseInitializer();
        dbInitializer.initDatabase(getApplicationContext());

        UserInfoHelper userInfoHelper = new UserInfoHelper();
        userInfoHelper.setDefaultUserInfo();
    }

    private void initLogger() {
        LoggerConfig loggerConfig = new LoggerConfig();
        loggerConfig.init();
    }

    public static Context getAppContext() {
        return appContext.getApplicationContext();
    }
}
