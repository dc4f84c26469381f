/*
 * The store screen's two outcomes: a list of faces to show, each with an id, file and preview, or
 * a load failure after which the view offers a retry.
 */
package com.caltenex.band.my.mvp;

import com.caltenex.band.my.model.net.SupportWatchFaceListEntity;

import java.util.List;

/**
 * The watch face store grid.
 */
public interface WatchFaceStoreView {

    void showWatchFaces(List<SupportWatchFaceListEntity.FacesBean> watchFaces);

    /** The store could not be loaded; the view offers a retry. */
    void showNetError();
}
