/*
 * Declares what the band settings tab can display: the bound or unbound header, the band's name,
 * address, connection state and battery, a snapshot of its model, the operation items and the
 * firmware state. The implementation decides how each call is rendered, and the only call order
 * stated is the header rule above.
 */
package com.caltenex.band.my.BandSettingView;

import com.caltenex.band.my.model.BandFirmwareModel;
import com.caltenex.band.my.model.BandOperationModel;
import com.caltenex.band.my.model.band.BaseBandModel;

/**
 * The band settings tab. showBandBaseInfo() must come before the text and battery setters, which
 * do nothing until its header is shown.
 */
public interface BandSettingView {

    /** Shows the "bind a band" header. */
    void showBoundBandHeader();

    void showBandBaseInfo();

    void onBandUnbound();

    void showBandName(String bandName);

    void showMacAddress(String macAddress);

    void showConnectStatus(int stringRes);

    void showBatteryLevel(int percent);

    void showBandSnapshot(BaseBandModel model);

    void showOperationItems(BandOperationModel operationItems);

    /** model may be null; type 0 a new version, 2 a forced upgrade. */
    void showFirmwareState(BandFirmwareModel model);
}
