/*
 * Hands each emitted style to the presenter view's onPositionChanged, reading presenter.view only
 * when the style arrives.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

class WatchFaceStyleConsumer implements Consumer<Integer> {

    final WatchFacePresenter presenter;

    WatchFaceStyleConsumer(WatchFacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer style) {
        presenter.view.onPositionChanged(style);
    }

}
