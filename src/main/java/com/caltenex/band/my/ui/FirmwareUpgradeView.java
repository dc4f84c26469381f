/*
 * Display calls for the restore page: reset or hide the view, refresh when the upgrade starts,
 * report progress, then end with completed or failed, the latter without an error code.
 */
package com.caltenex.band.my.ui;

/**
 * The firmware restore (DFU) page; the progress methods follow OtaUpgradeView.
 */
public interface FirmwareUpgradeView {

    void hideUpgradeView();

    void resetUpgradeView();

    /** The upgrade has started. */
    void refreshUpgradeView();

    /** 0..100. */
    void showUpgradeProgress(int progress);

    void showUpgradeCompleted();

    void showUpgradeFailed();
}
