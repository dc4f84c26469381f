package com.caltenex.band.my.manager.crash;

import android.app.Application;
import android.content.Context;

import e.d.a.a_2;

public class CrashReportInitializer {

    public void init(Application application) {
        // When the context check is true, the application overload is never called.
        if (a_2.a((Context) application)) {
            return;
        }

        a_2.a(application);
    }
}
