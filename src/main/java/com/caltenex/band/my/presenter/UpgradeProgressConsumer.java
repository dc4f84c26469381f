/*
 * Runs on the main thread after OtaUpgradePresenter.reportState and maps the state code to one
 * presenter method: 1 download starting, 2 download complete, 3 progress using value, 4 finish, 5
 * error using extra. Any other code is ignored.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

class UpgradeProgressConsumer implements Consumer<Integer> {
    final OtaUpgradePresenter presenter;
    final int value;
    /**
     * The error code from the listener; it is read only for code 5, while value is read only for
     * code 3.
     */
    final int extra;

    UpgradeProgressConsumer(OtaUpgradePresenter presenter, int value, int extra) {
        this.presenter = presenter;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void accept(Integer code) throws Exception {
        switch (code) {
            case 1:
                presenter.showDownloadStarting();
                return;
            case 2:
                presenter.showDownloadComplete();
                return;
            case 3:
                presenter.setProgress(value);
                return;
            case 4:
                presenter.finishUpgrade();
                return;
            case 5:
                presenter.showUpgradeError(extra);
                return;
            default:
                return;
        }
    }
}
