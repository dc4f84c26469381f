/*
 * RxJava consumer that ignores the emitted integer and calls syncU on the presenter's syncHelper
 * for every value it receives.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

class SyncUConsumer implements Consumer<Integer> {

    final DataSyncPresenter presenter;

    SyncUConsumer(DataSyncPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        presenter.syncHelper.syncU();
    }
}
