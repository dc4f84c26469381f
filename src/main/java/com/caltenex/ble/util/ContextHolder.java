/*
 * Keeps one static application context for SDK code that has none of its own.
 */
package com.caltenex.ble.util;

import android.content.Context;

/**
 * The SDK's copy of the application context, set by CRPBleClient.create.
 */
public class ContextHolder {
    /**
     * Null until setContext runs, so string lookups through it fail before then.
     */
    private static Context context;

    private ContextHolder() {
    }

    public static void setContext(Context context) {
        ContextHolder.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
