/*
 * Applies a loaded WatchFace record to the editor: first its background, by index and md5, then
 * its time position, text above and below the time, and text color.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.db.WatchFace;

import io.reactivex.functions.Consumer;

class WatchFaceConsumer implements Consumer<WatchFace> {
    final EditWatchFacePresenter presenter;

    WatchFaceConsumer(EditWatchFacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(WatchFace watchFace) throws Exception {
        // The background is requested first, before the layout and color setters run.
        presenter.showBackground(watchFace.getIndex(), watchFace.getMd5());
        this.presenter.setTimePosition(watchFace.getTimePosition());
        this.presenter.setTimeTopContent(watchFace.getTimeTopContent());
        // The getter name getTimeBottomComtent is used as it stands on WatchFace.
        this.presenter.setTimeBottomContent(watchFace.getTimeBottomComtent());
        this.presenter.setTextColor(watchFace.getTextColor());
    }
}
