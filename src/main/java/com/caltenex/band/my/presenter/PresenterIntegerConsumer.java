package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

class PresenterIntegerConsumer implements Consumer<Integer> {
    final BandPresenter presenter;

    PresenterIntegerConsumer(BandPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer p) throws Exception {
        this.presenter.view.refresh();
    }
}
