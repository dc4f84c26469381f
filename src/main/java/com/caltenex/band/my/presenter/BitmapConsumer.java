package com.caltenex.band.my.presenter;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

class BitmapConsumer implements Consumer<Bitmap> {
    final WatchFacePresenter3 presenter;

    BitmapConsumer(WatchFacePresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Bitmap bitmap) throws Exception {
        if (bitmap != null) {
            WatchFacePresenter3.access$4700(this.presenter, bitmap);
        } else {
            this.presenter.onCropFailed();
        }
    }
}
