/*
 * Forwards each emitted value unchanged to showUpgradeProgress on the presenter's view field,
 * which must not be null whenever a value arrives.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

/**
 * Shows the restore progress; the value is the total progress in percent.
 */
class FirmwareProgressConsumer implements Consumer<Integer> {
    final FirmwareUpgradePresenter presenter;

    FirmwareProgressConsumer(FirmwareUpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer progress) throws Exception {
        presenter.view.showUpgradeProgress(progress);
    }
}
