/*
 * Chooses which band model class to build for a broadcast name. It looks up the BandConfig row and
 * checks its screen type, so callers get the subclass with face customisation only when the config
 * says square or round.
 */
package com.caltenex.band.my.model.band;

import android.text.TextUtils;

import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.operation.BandConfigDaoOperation;

/**
 * Builds band models: a CustomizeBandModel for models with a square or round screen, a
 * BaseBandModel for the others.
 */
public class BandModelConverter {

    /**
     * The bound band, from the stored address and broadcast name; null while none is bound.
     */
    public BaseBandModel getBoundBand() {
        String address = BandInfoManager.getBandAddress();
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        // rssi is 0 because the bound band is rebuilt from storage, not from a scan.
        return createBandModel(BandInfoManager.getBroadcastName(), address, 0);
    }

    /**
     * The model of a band with broadcastName, e.g. one found by a scan.
     */
    public static BaseBandModel createBandModel(String broadcastName, String macaddr, int rssi) {
        BandConfig config = new BandConfigDaoOperation().getBandConfigOfBroadcastName(broadcastName);
        // A missing row or a null lcm falls through to BaseBandModel. For example, lcm 0 gives
        // BaseBandModel and lcm 2 gives CustomizeBandModel.
        Integer lcm = config != null ? config.getLcm() : null;
        if (lcm != null && (lcm == BaseBandModel.LCM_SQUARE || lcm == BaseBandModel.LCM_ROUND)) {
            return new CustomizeBandModel(broadcastName, macaddr, rssi);
        }
        return new BaseBandModel(broadcastName, macaddr, rssi);
    }
}
