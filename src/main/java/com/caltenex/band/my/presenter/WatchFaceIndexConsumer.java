/*
 * Forwards each emitted Integer to the customize presenter's view as the new watch face index,
 * with no check or conversion.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

class WatchFaceIndexConsumer implements Consumer<Integer> {
    final CustomizeWatchFacePresenter presenter;

    WatchFaceIndexConsumer(CustomizeWatchFacePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void accept(Integer progress) throws Exception {
        // The progress value goes straight to presenter.view, which is read at call time.
        presenter.view.onWatchFaceIndexChanged(progress);
    }
}
