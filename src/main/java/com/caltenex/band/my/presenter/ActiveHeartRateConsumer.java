package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.db.ActiveHeartRate;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Passes the loaded active heart rates, as given, to the view held by the
 * TimePositionClickListener.
 */
class ActiveHeartRateConsumer implements Consumer<List<ActiveHeartRate>> {
    final TimePositionClickListener presenter;

    ActiveHeartRateConsumer(TimePositionClickListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<ActiveHeartRate> activeHeartRates) throws Exception {
        presenter.view.showActiveHeartRates(activeHeartRates);
    }
}
