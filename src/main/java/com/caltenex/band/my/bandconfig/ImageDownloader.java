/*
 * Downloads remote images to local files through the shared FileDownloader from
 * FileDownloadManager, and does nothing while the network is down. Each target file is deleted
 * first. Then a queued task is added with three automatic retries and no progress callbacks, and
 * the queue is started serially with DownloadCallback as the listener. The class also builds
 * watch-face URLs sized for the bound band's screen shape.
 */
package com.caltenex.band.my.bandconfig;

import android.support.annotation.NonNull;

import com.caltenex.band.my.App;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.manager.stats.FileDownloadManager;
import com.caltenex.band.my.util.ContextUtils;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

/**
 * 下载设置中的图像。
 */
public class ImageDownloader {

    public static final int RETRY_COUNT = 3;
    private static final int DEFAULT_PRIORITY = 1;
    private final FileDownloadListener callback;

    public ImageDownloader() {
        this.callback = new DownloadCallback(this);
    }

    @NonNull
    public static String buildWatchFaceUrl(String url) {
        BaseBandModel bandModel = BandModelManager.getInstance().getBoundModel();
        // With no bound band, the rectangular size is used.
        boolean isSquare = bandModel != null && bandModel.hasSquareWatchFace();
        return ImageUrlBuilder.buildWatchFaceUrl(url, isSquare);
    }

    public void downloadImages(List<String> urls, List<String> filePaths) {
        if (!ContextUtils.isNetworkAvailable(App.getAppContext())) {
            return;
        }

        // urls is read at the same indexes as filePaths, so it must be at least as long; any extra
        // urls are ignored.
        if (filePaths == null || filePaths.size() == 0) {
            return;
        }

        FileDownloader queueStats = FileDownloadManager.getInstance().getDownloader();

        int priority = DEFAULT_PRIORITY;
        for (int i = 0; i < filePaths.size(); i++) {
            String filePath = filePaths.get(i);
            File file = new File(filePath);
            // Deleting an existing file forces a fresh download instead of reusing the old file.
            if (file.exists()) {
                file.delete();
            }

            String url = urls.get(i);
            Logger.d("url: " + url);

            queueStats.create(url)
                    .setPath(file.getPath())
                    .setListener(callback)
                    .setAutoRetryTimes(RETRY_COUNT)
                    .setTag(priority++)
                    .setCallbackProgressTimes(0)
                    .asInQueueTask().enqueue();
        }
        // true asks for serial execution, so the tasks enqueued above with this listener run one
        // after another.
        queueStats.start(callback, true);
    }

    public boolean downloadImage(String url, String filePath) {
        if (!ContextUtils.isNetworkAvailable(App.getAppContext())) {
            return false;
        }

        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }

        Logger.d("url: " + url);

        FileDownloader queueStats = FileDownloadManager.getInstance().getDownloader();

        queueStats.create(url)
                .setPath(file.getPath())
                .setListener(callback)
                .setAutoRetryTimes(RETRY_COUNT)
                .setCallbackProgressTimes(0)
                .asInQueueTask().enqueue();
        // Returns the result of starting the queue, not whether the file was downloaded. The
        // download itself finishes later.
        return queueStats.start(callback, true);
    }
}
