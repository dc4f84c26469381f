package com.caltenex.band.my.scan;

import com.caltenex.band.my.model.band.BaseBandModel;

import java.util.Comparator;

public class RssiComparator implements Comparator<BaseBandModel> {

    @Override
    public int compare(BaseBandModel first, BaseBandModel second) {
        // Orders higher RSSI, the stronger signal, first; equal signals compare equal.
        return Integer.compare(second.getRssi(), first.getRssi());
    }

}
