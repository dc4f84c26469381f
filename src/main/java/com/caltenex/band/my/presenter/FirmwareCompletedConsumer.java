/*
 * Consumer bound to one FirmwareUpgradePresenter; on any value it calls showUpgradeCompleted on
 * the presenter's view field, which must not be null at that moment.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

/**
 * The restore finished: the view shows it done. The value is ignored.
 */
class FirmwareCompletedConsumer implements Consumer<Integer> {
    final FirmwareUpgradePresenter presenter;

    FirmwareCompletedConsumer(FirmwareUpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer value) throws Exception {
        presenter.view.showUpgradeCompleted();
    }
}
