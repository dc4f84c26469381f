/*
 * Finds, deletes and installs the downloaded update file. getMatchedFile locates it by a name
 * fragment, deleteFile clears it or its folder, and installApk hands it to the system installer.
 * None of these reads the file's contents.
 */
package com.caltenex.band.my.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Handling of the downloaded app update.
 */
public class FileUtils {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private FileUtils() {
    }

    /**
     * For a folder, its first file whose name contains fileName; for a file, the file itself when
     * its name contains fileName. Null when nothing matches.
     */
    public static File getMatchedFile(File file, String fileName) {
        if (file == null || fileName == null || !file.exists()) {
            return null;
        }
        if (file.isFile()) {
            // Matching is a substring test, e.g. the fileName "upd" matches update.apk.
            return file.getName().contains(fileName) ? file : null;
        }
        // Only direct children are searched, in unsorted listFiles order, and folders are skipped;
        // listFiles returns null on an I/O error, which ends in null.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile() && child.getName().contains(fileName)) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Deletes a file, or everything inside a folder (the folder itself stays).
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return file.delete();
        }
        boolean deleted = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A subfolder is emptied first because File.delete fails on a folder that is
                    // not empty; the child's own delete then decides the result.
                    deleteFile(child);
                }
                // &= keeps false once any delete fails, while the loop still tries the remaining
                // children.
                deleted &= child.delete();
            }
        }
        return deleted;
    }

    /**
     * Opens the system installer for apkFile; from API 24 through this app's FileProvider
     * (authority: package name + ".fileprovider").
     */
    public static void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, APK_MIME_TYPE);
        context.startActivity(intent);
    }
}
