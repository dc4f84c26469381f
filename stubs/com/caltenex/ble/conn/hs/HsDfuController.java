/* Stand-in for the band's SDK (no Bluetooth): high-speed firmware restore of a band in upgrade mode. */
package com.caltenex.ble.conn.hs;

import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;

/**
 * Restores the band that waits in upgrade mode at the given address (see enableHsDfu and
 * queryHsDfuAddress). Progress and the end are reported to the upgrade listener.
 */
public class HsDfuController {
    private String address;
    private CRPBleFirmwareUpgradeListener listener;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUpgradeListener(CRPBleFirmwareUpgradeListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the restore.
     */
    public void resume() {
        SimulatedBand.getInstance().restore(address, listener, this);
    }

    public void abort() {
        SimulatedBand.getInstance().abortRestore(listener, this);
    }
}
