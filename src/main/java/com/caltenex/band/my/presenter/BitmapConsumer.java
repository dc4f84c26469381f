/*
 * Receives the decoded crop result from CropResultToBitmap and either applies it as the watch face
 * background or reports failure through the presenter.
 */
package com.caltenex.band.my.presenter;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

class BitmapConsumer implements Consumer<Bitmap> {
    final EditWatchFacePresenter presenter;

    BitmapConsumer(EditWatchFacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Bitmap bitmap) throws Exception {
        // A null bitmap is handled here as a crop failure instead of calling setBackground.
        if (bitmap != null) {
            this.presenter.setBackground(bitmap);
        } else {
            this.presenter.onCropFailed();
        }
    }
}
