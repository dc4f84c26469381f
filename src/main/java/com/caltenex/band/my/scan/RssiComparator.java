package com.caltenex.band.my.scan;

import com.caltenex.band.my.model.band.BaseBandModel;

import java.util.Comparator;

public class RssiComparator implements Comparator<BaseBandModel> {

    @Override
    public int compare(BaseBandModel baseBandModel, BaseBandModel t1) {
        // Orders higher RSSI, the stronger signal, first; equal signals compare equal.
        return Integer.compare(t1.getRssi(), baseBandModel.getRssi());
    }

}
