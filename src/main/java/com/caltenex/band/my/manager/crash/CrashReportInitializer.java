package com.caltenex.band.my.manager.crash;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;

public class CrashReportInitializer {

    public void init(Application application) {
        // In the leak analyzer process, install is never called.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }

        LeakCanary.install(application);
    }
}
