package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.db.BloodOxygen;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Passes the loaded blood oxygen records, as given, to the view held by the
 * BandMeasureHistoryPresenter.
 */
class BloodOxygenConsumer implements Consumer<List<BloodOxygen>> {
    final BandMeasureHistoryPresenter presenter;

    BloodOxygenConsumer(BandMeasureHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<BloodOxygen> bloodOxygens) throws Exception {
        presenter.view.showBloodOxygens(bloodOxygens);
    }
}
