/*
 * Forwards each band address it receives to BandConnectionManager.handleBandAddress, along with
 * the manager it was built with.
 */
package com.caltenex.band.my.ble;

import io.reactivex.functions.Consumer;

class BandAddressConsumer implements Consumer<String> {

    final BandConnectionManager owner;

    BandAddressConsumer(BandConnectionManager manager) {
        owner = manager;
    }

    @Override
    public void accept(String address) throws Exception {
        BandConnectionManager.handleBandAddress(owner, address);
    }
}
