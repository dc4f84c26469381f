/*
 * Single-choice callback for the watch face editor's bottom content list; it hands the choice to
 * the activity's presenter as a one-based number, not the list index.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class EditWatchFaceBottomContentListener implements MaterialDialog.ListCallbackSingleChoice {
  /**
   * Reached for its presenter field on every selection.
   */
  final EditWatchFaceActivity activity;

  EditWatchFaceBottomContentListener(EditWatchFaceActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
    // Same shift as the top content list: which = 2 reaches onBottomContentSelected as 3.
    activity.presenter.onBottomContentSelected(which + 1);
    // Returning true accepts the choice so the dialog keeps it checked.
    return true;
  }
}
