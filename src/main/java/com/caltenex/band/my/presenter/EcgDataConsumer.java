/*
 * Receives the parsed ECG wave samples and hands them to the report presenter, together with the
 * per-grid count fixed at construction, which the presenter passes on to its view.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

class EcgDataConsumer implements Consumer<int[]> {
    final EcgReportPresenter ecgPresenter;
    final int perGridNumber;

    EcgDataConsumer(EcgReportPresenter ecgPresenter, int perGridNumber) {
        this.ecgPresenter = ecgPresenter;
        this.perGridNumber = perGridNumber;
    }

    @Override
    public void accept(int[] data) throws Exception {
        ecgPresenter.pushWaveData(data, perGridNumber);
    }
}
