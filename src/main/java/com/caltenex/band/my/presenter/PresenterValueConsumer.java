/*
 * Passes each emitted Integer to the BandPresenter's view through showValue; presenter.view is
 * read anew on every call, so it must be set by then.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

class PresenterValueConsumer implements Consumer<Integer> {
    final BandPresenter presenter;

    PresenterValueConsumer(BandPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer value) throws Exception {
        this.presenter.view.showValue(value);
    }
}
