/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.listener;

/**
 * Firmware upgrade (OTA through the connection, or restore through HsDfuController).
 */
public interface CRPBleFirmwareUpgradeListener {
    void onFirmwareDownloadStarting();

    void onFirmwareDownloadComplete();

    void onUpgradeProgressStarting();

    /**
     * totalProgress 0-100.
     */
    void onUpgradeProgressChanged(int totalProgress, float progress);

    void onUpgradeCompleted();

    void onUpgradeAborted();

    void onError(int errorCode, String message);
}
