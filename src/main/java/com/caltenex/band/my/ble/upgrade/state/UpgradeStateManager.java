/*
 * Static hook run after a firmware upgrade: clears the firmware version cached on the bound band
 * model and asks the band for its version again.
 */
package com.caltenex.band.my.ble.upgrade.state;

import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.band.BaseBandModel;

/**
 * Bookkeeping after a finished firmware upgrade (over the air or by restore).
 */
public class UpgradeStateManager {

    private UpgradeStateManager() {
    }

    /**
     * The bound band now runs another firmware: its known version is dropped until the band
     * reports it again, asked at once over a live link (else on the next connect), which also
     * checks it anew.
     */
    public static void onUpgradeCompleted() {
        BaseBandModel bandModel = BandModelManager.getInstance().getBoundModel();
        if (bandModel != null) {
            bandModel.setFirmwareVersion(null);
        }
        // The query is sent even when no band model is bound.
        BandCommandManager.getInstance().queryFirmwareVersion();
    }
}
