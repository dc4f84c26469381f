/*
 * Callbacks for a watch face screen: the list of faces, the face to render, the saved face index,
 * whether to show the store button, and the disconnected state.
 */
package com.caltenex.band.my.view;

import com.caltenex.band.my.model.WatchFaceModel;

import java.util.List;

/**
 * The customisable watch face list.
 */
public interface CustomizeWatchFaceView {

    void showWatchFaces(List<WatchFaceModel> watchFaces);

    /** Shows the face from the store. */
    void renderWatchFace(WatchFaceModel watchFaceModel);

    /** The saved watch face index (band_ui_style). */
    void onWatchFaceIndexChanged(int watchFaceIndex);

    /** The band supports the watch face store. */
    void showMoreWatchFaceButton();

    void showDisconnected();
}
