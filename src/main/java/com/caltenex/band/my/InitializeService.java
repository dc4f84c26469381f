/*
 * Runs the second stage of app startup on the IntentService worker thread. start sends an intent
 * carrying a private action, and onHandleIntent acts only on that action by calling performInit. A
 * static flag lets performInit run once per process. It then sets up image loading, starts the
 * band configuration load, and initializes crash reporting, in that order.
 */
package com.caltenex.band.my;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.caltenex.band.my.bandconfig.BandConfigLoader;
import com.caltenex.band.my.manager.crash.CrashReportInitializer;
import com.caltenex.band.my.manager.image.PicassoInitializer;

import com.orhanobut.logger.Logger;

/**
 * 初始化服务
 */
public class InitializeService extends IntentService {

    private static final String ACTION_APP_INITIALIZED = "com.caltenex.band.action.APP.INITIALIZED";
    /**
     * Static, so it outlives each service instance within the process. It is set before the init
     * calls run, so if one of them throws, a later start does not repeat the init.
     */
    private static boolean initialized;

    public InitializeService() {
        super("InitializeService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_APP_INITIALIZED);
        context.startService(intent);
    }

    private void initModules() {
        CrashReportInitializer crashReportInitializer = new CrashReportInitializer();
        crashReportInitializer.init(getApplication());
    }

    private void initServices() {
        PicassoInitializer picassoInitializer = new PicassoInitializer();
        picassoInitializer.init(getApplicationContext());

        new BandConfigLoader().start(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Intents with any other action, or with no action, are ignored.
            if (ACTION_APP_INITIALIZED.equals(action)) {
                performInit();
            }
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private void performInit() {
        if (initialized) {
            Logger.d("InitializeService already initialized");
            return;
        }
        initialized = true;

        Logger.d("InitializeService performInit");
        initServices();
        initModules();
    }
}
