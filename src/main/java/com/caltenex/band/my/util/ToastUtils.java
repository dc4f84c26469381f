/*
 * Shows toasts; show, showToast and showErrorToast all end in showShort, so an error toast looks
 * like any other short one, and showLong is the only long one.
 */
package com.caltenex.band.my.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String text) {
        showShort(context, text);
    }

    public static void showToast(Context context, String text) {
        showShort(context, text);
    }

    public static void showErrorToast(Context context, String text) {
        showShort(context, text);
    }

    public static void showShort(Context context, String text) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
