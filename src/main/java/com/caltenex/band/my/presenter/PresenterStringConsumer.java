/*
 * Forwards each string emitted by a stream to the text display of BandPresenter's view.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

class PresenterStringConsumer implements Consumer<String> {
    final BandPresenter presenter;

    PresenterStringConsumer(BandPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(String text) throws Exception {
        // Uses the presenter's view field directly, with no null check.
        this.presenter.view.showText(text);
    }
}
