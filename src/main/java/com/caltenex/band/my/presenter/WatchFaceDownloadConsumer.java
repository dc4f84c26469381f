/*
 * Takes a server reply for a supported watch face: on code 0 it copies the file and preview URLs
 * into the held SupportWatchFace and passes it to presenter.saveAndShowPreview.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.db.SupportWatchFace;
import com.caltenex.band.my.model.net.SupportWatchFaceEntity;

import io.reactivex.functions.Consumer;

class WatchFaceDownloadConsumer implements Consumer<SupportWatchFaceEntity> {
    final CustomizeWatchFacePresenter presenter;
    final SupportWatchFace watchFace;

    WatchFaceDownloadConsumer(CustomizeWatchFacePresenter presenter, SupportWatchFace watchFace) {
        this.presenter = presenter;
        this.watchFace = watchFace;
    }


    @Override
    public void accept(SupportWatchFaceEntity supportWatchFaceEntity) throws Exception {
        // A null reply or any nonzero code changes nothing and reports nothing to the presenter.
        if (supportWatchFaceEntity != null) {
            if (supportWatchFaceEntity.getCode() == 0) {
                String watchFaceUrl = supportWatchFaceEntity.getFile();
                String previewUrl = supportWatchFaceEntity.getPreview();
                watchFace.setPreviewUrl(previewUrl);
                watchFace.setWatchFaceUrl(watchFaceUrl);
                presenter.saveAndShowPreview(watchFace);
            }
        }
    }
}
