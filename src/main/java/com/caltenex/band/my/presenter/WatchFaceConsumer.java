package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.db.WatchFace;

import io.reactivex.functions.Consumer;

class WatchFaceConsumer implements Consumer<WatchFace> {
    final EditWatchFacePresenter presenter;

    WatchFaceConsumer(EditWatchFacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(WatchFace t) throws Exception {
        presenter.showBackground(t.getIndex(), t.getMd5());
        this.presenter.setTimePosition(t.getTimePosition().intValue());
        this.presenter.setTimeTopContent(t.getTimeTopContent());
        this.presenter.setTimeBottomContent(t.getTimeBottomComtent().intValue());
        this.presenter.setTextColor(t.getTextColor());
    }
}
