/*
 * Resolves the app's storage folders under the internal files folder, or the external app folder
 * for downloads, and creates each folder on first use. All paths depend on App.getAppContext(), so
 * these methods need the application context to be set first.
 */
package com.caltenex.band.my.bandconfig;

import android.content.Context;
import android.os.Environment;

import com.caltenex.band.my.App;

import java.io.File;

/**
 * The app's storage folders. Each getter creates its folder when it is missing.
 */
public class StorageHelper {

    private static final String ICON_DIR = "icon";
    private static final String WATCH_FACE_DIR = "watchface";

    private StorageHelper() {
    }

    /**
     * Icons of the extended menu, named after the last segment of their URL.
     */
    public static File getIconDir() {
        // Returns only the folder; the icon files themselves are named and written elsewhere.
        return ensureDir(new File(App.getAppContext().getFilesDir(), ICON_DIR));
    }

    /**
     * The built-in watch face image index of the band model broadcastName.
     */
    public static String getWatchFacePath(String broadcastName, int index) {
        File dir = ensureDir(new File(App.getAppContext().getFilesDir(), WATCH_FACE_DIR));
        // Example: broadcastName "X" and index 2 give files/watchface/X_2.png. Only the folder is
        // created here, not the image file.
        return new File(dir, broadcastName + "_" + index + ".png").getPath();
    }

    /**
     * Downloaded app updates; in the app's external files when there is external storage.
     */
    public static String getDownloadPath() {
        Context context = App.getAppContext();
        // getExternalFilesDir returns null when shared storage is unavailable, so downloads then
        // go to files/Download inside internal storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return ensureDir(dir).getPath();
    }

    private static File ensureDir(File dir) {
        // The mkdirs result is not checked, so the folder is returned whether or not it could be
        // created.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
