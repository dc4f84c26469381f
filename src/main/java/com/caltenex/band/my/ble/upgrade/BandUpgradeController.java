/*
 * Starts and aborts a firmware upgrade through BandCommandManager and tracks whether one is
 * running. The flag is set from the start result and cleared by abort, completion or failure. The
 * caller that receives the listener's results must call onUpgradeCompleted or onUpgradeFailed,
 * since nothing here does.
 */
package com.caltenex.band.my.ble.upgrade;

import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.ble.upgrade.state.UpgradeStateManager;
import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;

/**
 * Runs the over-the-air firmware upgrade over the live band connection.
 */
public class BandUpgradeController {

    /**
     * Error code reported when the upgrade cannot start because the band is not connected.
     */
    private static final int ERROR_NOT_CONNECTED = -1;

    private boolean upgrading;

    public BandUpgradeController() {
    }

    /**
     * upgradeType is the type of the checked firmware (0 new version, 2 forced); the band upgrades
     * to the firmware of its last check either way.
     */
    public void startUpgrade(int upgradeType, CRPBleFirmwareUpgradeListener listener) {
        // False when the band is not connected; the listener then gets the error at once.
        upgrading = BandCommandManager.getInstance().startFirmwareUpgrade(listener);
        if (!upgrading) {
            listener.onError(ERROR_NOT_CONNECTED, "band not connected");
        }
    }

    /**
     * Aborts only an upgrade that is still running.
     */
    public void abortUpgrade() {
        if (upgrading) {
            upgrading = false;
            BandCommandManager.getInstance().abortFirmwareUpgrade();
        }
    }

    public void onUpgradeCompleted() {
        upgrading = false;
        // Only completion updates the stored firmware state; failure just clears the flag.
        UpgradeStateManager.onUpgradeCompleted();
    }

    public void onUpgradeFailed() {
        upgrading = false;
    }
}
