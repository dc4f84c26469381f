/*
 * Click listener for the error view's refresh button that asks FindWatchFaceActivity to load watch
 * faces again.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final FindWatchFaceActivity activity;

    RefreshClickListener(FindWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestWatchFaces();
    }
}
