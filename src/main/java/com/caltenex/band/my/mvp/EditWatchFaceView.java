/*
 * Callbacks the editor's logic drives to draw a face: the background shape, where the time sits,
 * the content above and below it, the text colour and the background image. It then reports a
 * transfer from its start, through progress from 0 to 100, to completion or an error. Two error
 * paths differ: onTransError ends the editor, while showError keeps it open.
 */
package com.caltenex.band.my.mvp;

import android.graphics.Bitmap;

/**
 * The watch face editor. One of the background methods must run before updateTimePosition.
 */
public interface EditWatchFaceView {

    void showCircleBackground();

    void showSquareBackground();

    /** 0 top, other values bottom. */
    void updateTimePosition(int position);

    /** Content code shown above the time. */
    void updateTopTimePosition(int content);

    /** Content code shown below the time. */
    void updateBottomTimePosition(int content);

    /** 0..8: white, black, yellow, origin, red, purple, blue, indigo, green. */
    void updateTextColor(int colorId);

    void setBackgroundBitmap(Bitmap bitmap);

    void onTransProgressStarting();

    /** 0..100. */
    void onTransProgressChanged(int progress);

    void onTransCompleted();

    /** The transfer failed; the editor closes. */
    void onTransError();

    /** An error the editor shows and stays open. */
    void showError(String error);

    void showSendFailure();
}
