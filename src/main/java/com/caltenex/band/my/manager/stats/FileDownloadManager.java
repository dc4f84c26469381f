/*
 * Sets up the FileDownloader library once, with HttpClient's connection creator, and then hands
 * out the library's shared downloader.
 */
package com.caltenex.band.my.manager.stats;

import android.app.Application;

import com.caltenex.band.my.App;
import com.caltenex.band.my.api.client.HttpClient;

import com.liulishuo.filedownloader.FileDownloader;

public class FileDownloadManager {

    public FileDownloadManager() {
        // Downloads reach the same server as the API (HttpClient's setting).
        FileDownloader.setupOnApplicationOnCreate((Application) App.getAppContext())
                .connectionCreator(HttpClient.createDownloadConnectionCreator())
                .commit();
    }

    public static FileDownloadManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public FileDownloader getDownloader() {
        // Returns the library's own instance; this class only makes sure it has been set up.
        return FileDownloader.getImpl();
    }

    /**
     * The holder defers creating the instance, and its FileDownloader setup, until getInstance is first used.
     */
    private static class InstanceHolder {

        private static final FileDownloadManager INSTANCE = new FileDownloadManager();
    }
}
