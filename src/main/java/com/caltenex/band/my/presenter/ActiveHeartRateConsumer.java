package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.db.ActiveHeartRate;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Passes the loaded active heart rates, as given, to the view held by the
 * BandMeasureHistoryPresenter.
 */
class ActiveHeartRateConsumer implements Consumer<List<ActiveHeartRate>> {
    final BandMeasureHistoryPresenter presenter;

    ActiveHeartRateConsumer(BandMeasureHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<ActiveHeartRate> activeHeartRates) throws Exception {
        presenter.view.showActiveHeartRates(activeHeartRates);
    }
}
