/*
 * Consumer that shows the more-faces button through the presenter's view field; the presenter
 * delivers it on the main thread, and the view must not be null then.
 */
package com.caltenex.band.my.presenter;

import io.reactivex.functions.Consumer;

class MoreWatchFaceButtonConsumer implements Consumer<Integer> {
    final CustomizeWatchFacePresenter presenter;

    MoreWatchFaceButtonConsumer(CustomizeWatchFacePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void accept(Integer progress) throws Exception {
        // The emitted value is ignored. Only the completion is signalled.
        presenter.view.showMoreWatchFaceButton();
    }
}
