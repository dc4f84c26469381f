/*
 * Emits the band address stored by BandInfoManager, if there is one, and then completes.
 */
package com.caltenex.band.my.ble;

import android.text.TextUtils;

import com.caltenex.band.my.model.band.provider.BandInfoManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class BandAddressSource implements ObservableOnSubscribe<String> {

    final BandConnectionManager owner;

    BandAddressSource(BandConnectionManager manager) {
        owner = manager;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        String bandAddress = BandInfoManager.getBandAddress();
        // A null or empty address emits nothing, so subscribers see only completion and their
        // onNext consumer never runs.
        if (!TextUtils.isEmpty(bandAddress)) {
            emitter.onNext(bandAddress);
        }
        emitter.onComplete();
    }
}
