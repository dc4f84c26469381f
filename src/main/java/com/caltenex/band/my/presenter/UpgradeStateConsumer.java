package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

/**
 * Maps a state code to a presenter callback. The progress field is read only for code 2. Unknown
 * codes are ignored.
 */
class UpgradeStateConsumer implements Consumer<Integer> {
    final FirmwareUpgradePresenter presenter;
    final int progress;

    UpgradeStateConsumer(FirmwareUpgradePresenter presenter, int progress) {
        this.presenter = presenter;
        this.progress = progress;
    }

    @Override
    public void accept(Integer code) throws Exception {
        switch (code) {
            case 1:
                presenter.onUpgradeStarting();
                return;
            case 2:
                presenter.showUpgradeProgress(progress);
                return;
            case 3:
                presenter.onUpgradeCompleted();
                return;
            case 4:
                presenter.onUpgradeError();
                return;
            default:
                return;
        }
    }
}
