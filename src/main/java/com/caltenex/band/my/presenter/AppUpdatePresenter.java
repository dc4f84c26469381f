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
import com.caltenex.band.my.manager.stats.StatsManager;
import com.caltenex.band.my.util.FileUtils;
import com.caltenex.band.my.util.NetworkUtils;
import com.caltenex.band.my.view.AppUpdateView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

public class AppUpdatePresenter implements BasePresenter {

    private static final long CHECK_INTERVAL = 4 * 60 * 60 * 1000;

    private AppDownloadListener downloadListener;
    private AppUpdateView view;

    public AppUpdatePresenter() {
        downloadListener = new AppDownloadListener(this);
    }

    // Static accessor for showNewApp
    static void access$1900(AppUpdatePresenter presenter, NewAppEntity newAppEntity) {
        presenter.showNewApp(newAppEntity);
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

    private void requestAppVersion(Context context) {
        if (!isCheckDue()) {
            return;
        }

        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            String version = String.valueOf(packageInfo.versionCode);
            String networkIP = NetworkUtils.getNetworkIp();
            ApiClient.getInstance()
                    .getApiService()
                    .checkAppVersion(packageName, version, networkIP)
                    .c(Schedulers.b())
                    .a(AndroidSchedulers.mainThread())
                    .j(new AppVersionConsumer(this, version));
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    private boolean isCheckDue() {
        long lastCheckTime = SharedPreferencesHelper.getInstance().getLong("check_app_version_date", -1L);
        return System.currentTimeMillis() - lastCheckTime > CHECK_INTERVAL;
    }

    public void updateApp(Context context, String apkURL, String fileName) {
        String downloadPath = StorageHelper.getDownloadPath();
        File downloadFile = new File(downloadPath);
        File localApkFile = FileUtils.getMatchedFile(downloadFile, fileName);
        if (localApkFile == null) {
            FileUtils.deleteFile(downloadFile);
            downloadApk(apkURL, fileName);
        } else {
            installApk(context, localApkFile);
        }
    }

    private void downloadApk(String apkURL, String fileName) {
        String fileSuffix = apkURL.substring(apkURL.lastIndexOf("/"));
        String filePath = StorageHelper.getDownloadPath() + File.separator + fileSuffix;

        downloadListener.setFileName(fileName);
        e.b.a.G downloadQueueSet = StatsManager.getInstance().getStats();
        downloadQueueSet.a();
        downloadQueueSet.a(apkURL)
                .setPath(filePath)
                .f(200)
                .a(200)
                .b(downloadListener)
                .start();
    }

    private void installApk(Context context, File localApkFile) {
        FileUtils.installApk(context, localApkFile);
    }

    private void showNewApp(NewAppEntity newAppEntity) {
        view.showNewApp(newAppEntity);
    }

    static class AppDownloadListener extends e.b.a.t {

        private WeakReference<AppUpdatePresenter> presenterRef;
        private String fileName;

        public AppDownloadListener(AppUpdatePresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        @Override
        protected void d(e.b.a.a_2 task) {

        }

        @Override
        protected void b(e.b.a.a_2 task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void a(e.b.a.a_2 task, int etag, int soFarBytes) {

        }

        @Override
        protected void c(e.b.a.a_2 task, int soFarBytes, int totalBytes) {
            double progress = soFarBytes / (double) totalBytes;

            Context context = App.getAppContext();
            NotificationHelper.showMessageNotification(context,
                    String.format(context.getString(R.string.app_download_progress), (int) (progress * 100)));
        }

        @Override
        protected void a(e.b.a.a_2 task, Throwable e) {
            showFailure();
        }

        @Override
        protected void b(e.b.a.a_2 task) {
            File localApkFile = new File(task.getPath());

            File file = FileUtils.getMatchedFile(localApkFile, fileName);
            if (file == null || !file.exists()) {
                showFailure();
            } else {
                Context context = App.getAppContext();
                NotificationHelper.cancelMessageNotification(context);
                presenterRef.get().installApk(context, file);
            }
        }

        private void showFailure() {
            Context context = App.getAppContext();
            NotificationHelper.showAlertNotification(context,
                    context.getString(R.string.app_download_failure));
        }
    }
}
