package com.caltenex.band.my.bandconfig;

import e.b.a.a_2;
import e.b.a.t;

/**
 * Listener attached to every download task. Only the error callback a(task, Throwable) does
 * anything, printing the stack trace; the rest are empty.
 */
class DownloadCallback extends t {

    final ImageDownloader downloader;

    DownloadCallback(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    protected void d(a_2 task) {

    }

    @Override
    protected void a(a_2 task, Throwable e) {
        e.printStackTrace();
    }

    @Override
    protected void a(a_2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void b(a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void c(a_2 task, int sofarBytes, int totalBytes) {

    }

    @Override
    protected void b(a_2 task) {

    }
}
