/*
 * Lets the host page swap in a face fragment and pass the selected style on to it.
 */
package com.caltenex.band.my.ui;

import com.caltenex.band.my.view.fragment.base.BaseFragement;

/**
 * The watch face page host.
 */
public interface BandWatchFaceView {

    void loadFragment(BaseFragement fragment);

    /** The current watch face style, passed on to the shown face fragment. */
    void onPositionChanged(int style);
}
