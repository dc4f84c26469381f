/*
 * Display calls for the OTA page: download start and end, percent progress, then completed or
 * failed with an error code; the progress and the whole view can be hidden separately.
 */
package com.caltenex.band.my.ui;

/**
 * The firmware upgrade (OTA) page.
 */
public interface OtaUpgradeView {

    void hideUpgradeProgress();

    void hideUpgradeView();

    void showDownloadStarting();

    void showDownloadComplete();

    /** 0..100. */
    void showUpgradeProgress(int percent);

    void showUpgradeCompleted();

    void showUpgradeFailed(int errorCode);
}
