package com.caltenex.band.my.bandconfig;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/**
 * Listener attached to every download task. Only the error callback error(task, Throwable) does
 * anything, printing the stack trace; the rest are empty.
 */
class DownloadCallback extends FileDownloadListener {

    final ImageDownloader downloader;

    DownloadCallback(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        e.printStackTrace();
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void progress(BaseDownloadTask task, int sofarBytes, int totalBytes) {

    }

    @Override
    protected void completed(BaseDownloadTask task) {

    }
}
