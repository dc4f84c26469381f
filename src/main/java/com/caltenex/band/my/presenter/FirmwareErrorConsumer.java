/*
 * Consumer bound to one FirmwareUpgradePresenter; on any value it calls showUpgradeFailed on the
 * presenter's view field, which must not be null at that moment.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

/**
 * The restore failed: the view shows the failure. The value is ignored.
 */
class FirmwareErrorConsumer implements Consumer<Integer> {
    final FirmwareUpgradePresenter presenter;

    FirmwareErrorConsumer(FirmwareUpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer value) throws Exception {
        presenter.view.showUpgradeFailed();
    }
}
