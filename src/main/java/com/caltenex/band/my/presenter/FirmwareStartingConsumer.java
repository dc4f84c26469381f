/*
 * Hands every value to the presenter's refreshView and never reads the value itself, so the
 * presenter decides how the starting state is shown.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

/**
 * The restore has started: the view shows its progress from 0. The value is ignored.
 */
class FirmwareStartingConsumer implements Consumer<Integer> {
    final FirmwareUpgradePresenter presenter;

    FirmwareStartingConsumer(FirmwareUpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer value) throws Exception {
        presenter.refreshView();
    }
}
