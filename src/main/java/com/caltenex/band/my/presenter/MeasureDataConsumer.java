/*
 * Forwards each non-null BandDataEvent from the stream to BandSyncHelper.handleBandData, and skips
 * null events.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.bean.BandDataEvent;

import io.reactivex.functions.Consumer;

class MeasureDataConsumer implements Consumer<BandDataEvent> {

    final BandSyncHelper presenter;

    MeasureDataConsumer(BandSyncHelper presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BandDataEvent event) throws Exception {
        if (event != null) {
            presenter.handleBandData(event);
        }
    }
}
