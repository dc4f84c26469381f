/*
 * Checks a remote service for a newer app build at most once per interval, then downloads and
 * installs the APK. requestAppVersion reads the stored last-check time, sends package name,
 * version code and network IP, and hands the reply to AppVersionConsumer on the main thread.
 * updateApp reuses an APK already in the download directory, otherwise clears the directory and
 * starts a FileDownloader task. The shared AppDownloadListener reports progress as a notification
 * and installs the file when the download completes. showNewApp drops replies once destroy has
 * cleared the view.
 */
package com.caltenex.band.my.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.caltenex.band.my.App;
import com.caltenex.band.my.NotificationHelper;
import com.caltenex.band.my.R;
import com.caltenex.band.my.api.ApiClient;
import com.caltenex.band.my.bandconfig.StorageHelper;
import com.caltenex.band.my.model.net.NewAppEntity;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;
import com.caltenex.band.my.manager.stats.FileDownloadManager;
import com.caltenex.band.my.util.FileUtils;
import com.caltenex.band.my.util.NetworkUtils;
import com.caltenex.band.my.view.AppUpdateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class AppUpdatePresenter implements BasePresenter {

    /**
     * Four hours in milliseconds: 4 × 60 × 60 × 1000 = 14,400,000.
     */
    private static final long CHECK_INTERVAL = 4 * 60 * 60 * 1000;

    /**
     * One listener is reused for every download; setFileName must run before each start so
     * completed looks for the right file.
     */
    private AppDownloadListener downloadListener;
    private AppUpdateView view;

    public AppUpdatePresenter() {
        downloadListener = new AppDownloadListener();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        view = null;
    }

    public void setView(AppUpdateView view) {
        this.view = view;
    }

    public void requestAppVersion(Context context) {
        // Returns before any package lookup or network call when the interval has not passed.
        if (!isCheckDue()) {
            return;
        }

        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // The integer versionCode, not the version name, is sent as a string, e.g. 57 becomes
            // "57".
            String version = String.valueOf(packageInfo.versionCode);
            String networkIP = NetworkUtils.getNetworkIp();
            ApiClient.getInstance()
                    .getCaltenexApi()
                    .checkAppUpgrade(packageName, version, networkIP)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppVersionConsumer(this, version));
        } catch (PackageManager.NameNotFoundException e) {
            // Only logged; no request is sent and the view is not told.
            e.printStackTrace();
        }
    }

    private boolean isCheckDue() {
        // The default of -1 when no time is stored makes the difference roughly the current time,
        // so the first check is always due.
        long lastCheckTime = SharedPreferencesHelper.getInstance().getLong("check_app_version_date", -1L);
        return System.currentTimeMillis() - lastCheckTime > CHECK_INTERVAL;
    }

    public void updateApp(Context context, String apkURL, String fileName) {
        String downloadPath = StorageHelper.getDownloadPath();
        File downloadFile = new File(downloadPath);
        File localApkFile = FileUtils.getMatchedFile(downloadFile, fileName);
        // No matching local file: the directory is passed to FileUtils.deleteFile before the fresh
        // download starts.
        if (localApkFile == null) {
            FileUtils.deleteFile(downloadFile);
            downloadApk(apkURL, fileName);
        } else {
            installApk(context, localApkFile);
        }
    }

    private void downloadApk(String apkURL, String fileName) {
        // The substring starts at the last "/", so the URL must contain one; for
        // ".../files/app.apk" it yields "/app.apk", slash included.
        String fileSuffix = apkURL.substring(apkURL.lastIndexOf("/"));
        String filePath = StorageHelper.getDownloadPath() + File.separator + fileSuffix;

        downloadListener.setFileName(fileName);
        com.liulishuo.filedownloader.FileDownloader downloader = FileDownloadManager.getInstance().getDownloader();
        // The downloader's service is bound before the task is created and started.
        downloader.bindService();
        downloader.create(apkURL)
                .setPath(filePath)
                .setCallbackProgressTimes(200)
                .setMinIntervalUpdateSpeed(200)
                .setListener(downloadListener)
                .start();
    }

    private static void installApk(Context context, File localApkFile) {
        FileUtils.installApk(context, localApkFile);
    }

    /**
     * A reply that arrives after destroy is not shown.
     */
    void showNewApp(NewAppEntity newAppEntity) {
        if (view != null) {
            view.showNewApp(newAppEntity);
        }
    }

    static class AppDownloadListener extends com.liulishuo.filedownloader.FileDownloadListener {

        private String fileName;

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        @Override
        protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {

        }

        @Override
        protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // The cast to double avoids integer division; 512 of 2048 bytes gives 0.25, shown as
            // 25 percent.
            double progress = soFarBytes / (double) totalBytes;

            Context context = App.getAppContext();
            NotificationHelper.showMessageNotification(context,
                    String.format(context.getString(R.string.app_download_progress), (int) (progress * 100)));
        }

        @Override
        protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e) {
            showFailure();
        }

        @Override
        protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
            // The task's path is the target set in downloadApk.
            File localApkFile = new File(task.getPath());

            File file = FileUtils.getMatchedFile(localApkFile, fileName);
            // A missing or absent file is reported with the same alert as a download error.
            if (file == null || !file.exists()) {
                showFailure();
            } else {
                Context context = App.getAppContext();
                // The progress notification is removed before the install starts.
                NotificationHelper.cancelMessageNotification(context);
                installApk(context, file);
            }
        }

        private void showFailure() {
            Context context = App.getAppContext();
            NotificationHelper.showAlertNotification(context,
                    context.getString(R.string.app_download_failure));
        }
    }
}
