/*
 * Takes the last path segment of a URL to use as a local file name.
 */
package com.caltenex.band.my.bandconfig;

import android.text.TextUtils;

public class FileNameUtils {

    private FileNameUtils() {
    }

    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // With no slash, lastIndexOf returns -1, so the whole URL is returned. A trailing slash
        // gives an empty string.
        return url.substring(url.lastIndexOf("/") + 1);
    }
}
