/*
 * RxJava consumer that ignores the emitted Long and calls DataSyncPresenter.syncTimer once for
 * every value it receives.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

class SyncTimerConsumer implements Consumer<Long> {

    final DataSyncPresenter presenter;

    SyncTimerConsumer(DataSyncPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Long timestamp) throws Exception {
        presenter.syncTimer();
    }
}
