/*
 * Forwards a click on the bound view to the camera activity's onAlbumClicked; the debouncing base
 * class drops rapid repeat clicks before doClick runs, so one burst of taps reaches the album
 * handler once.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoogleCameraAlbumClickListener extends DebouncingOnClickListener {
    final GoogleCameraActivity_ViewBinding binding;
    final GoogleCameraActivity activity;

    GoogleCameraAlbumClickListener(GoogleCameraActivity_ViewBinding binding, GoogleCameraActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAlbumClicked();
    }
}
