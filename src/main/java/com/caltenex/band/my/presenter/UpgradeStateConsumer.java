package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

/**
 * Maps a state code to a presenter callback. The state field carries the progress value and is
 * read only for code 2. Unknown codes are ignored.
 */
class UpgradeStateConsumer implements Consumer<Integer> {
    final FirmwareUpgradePresenter presenter;
    final int state;

    UpgradeStateConsumer(FirmwareUpgradePresenter presenter, int state) {
        this.presenter = presenter;
        this.state = state;
    }

    @Override
    public void accept(Integer code) throws Exception {
        switch (code) {
            case 1:
                presenter.onUpgradeStarting();
                return;
            case 2:
                presenter.reportState(state);
                return;
            case 3:
                presenter.beginUpgrade();
                return;
            case 4:
                presenter.onUpgradeError();
                return;
            default:
                return;
        }
    }
}
