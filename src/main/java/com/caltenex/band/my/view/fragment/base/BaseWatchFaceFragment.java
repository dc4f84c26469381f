/*
 * Tracks the watch face the band shows: a reported position goes through onWatchFaceIndexChanged
 * to the subclass's showWatchFaceIndex, which marks it and updates currentWatchFaceIndex.
 */
package com.caltenex.band.my.view.fragment.base;

/**
 * A page of watch faces in BandWatchFaceActivity. It marks the face the band shows: the host
 * passes every reported face index to {@link #onPositionChanged}.
 */
public abstract class BaseWatchFaceFragment extends BaseFragement {

    /** The index of the face the band shows, as last marked. */
    protected int currentWatchFaceIndex;

    /**
     * Marks the face with this index and stores it in currentWatchFaceIndex.
     */
    public abstract void showWatchFaceIndex(int watchFaceIndex);

    /**
     * The hook between the report and the mark; a subclass can override it to act on every change.
     */
    public void onWatchFaceIndexChanged(int watchFaceIndex) {
        showWatchFaceIndex(watchFaceIndex);
    }

    /**
     * The band reported the face it shows.
     */
    public void onPositionChanged(int position) {
        // The position is used unchanged as the face index.
        onWatchFaceIndexChanged(position);
    }
}
