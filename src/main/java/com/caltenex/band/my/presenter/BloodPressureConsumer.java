package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.db.BloodPressure;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Passes the loaded blood pressures, as given, to the view held by the BandMeasureHistoryPresenter.
 */
class BloodPressureConsumer implements Consumer<List<BloodPressure>> {
    final BandMeasureHistoryPresenter presenter;

    BloodPressureConsumer(BandMeasureHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<BloodPressure> bloodPressures) throws Exception {
        presenter.view.showBloodPressures(bloodPressures);
    }
}
