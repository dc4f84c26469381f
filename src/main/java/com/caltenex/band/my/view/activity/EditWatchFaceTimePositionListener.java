/*
 * Single-choice callback for the watch face editor's time position list; unlike the content lists,
 * it passes the index unshifted, so which = 0 reaches onTimePositionSelected as 0.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class EditWatchFaceTimePositionListener implements MaterialDialog.ListCallbackSingleChoice {
  final EditWatchFaceActivity activity;

  EditWatchFaceTimePositionListener(EditWatchFaceActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
    activity.presenter.onTimePositionSelected(which);
    // Returning true lets the tapped choice stay selected in the single-choice list.
    return true;
  }
}
