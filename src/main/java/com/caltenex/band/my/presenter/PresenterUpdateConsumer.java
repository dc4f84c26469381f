/*
 * Relays each emission to the BandPresenter's view as an update call; the emitted Integer is
 * ignored and presenter.view is read anew on every call.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

class PresenterUpdateConsumer implements Consumer<Integer> {
    final BandPresenter presenter;

    PresenterUpdateConsumer(BandPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer value) throws Exception {
        this.presenter.view.update();
    }
}
