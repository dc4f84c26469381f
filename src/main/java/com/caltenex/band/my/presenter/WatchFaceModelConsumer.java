package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.WatchFaceModel;

import io.reactivex.functions.Consumer;

class WatchFaceModelConsumer implements Consumer<WatchFaceModel> {
    final CustomizeWatchFacePresenter presenter;

    WatchFaceModelConsumer(CustomizeWatchFacePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void accept(WatchFaceModel watchFaceModel) throws Exception {
        // The model goes straight to presenter.view, which is read at delivery time; a closed
        // screen gets nothing.
        if (presenter.view != null) {
            presenter.view.renderWatchFace(watchFaceModel);
        }
    }
}
