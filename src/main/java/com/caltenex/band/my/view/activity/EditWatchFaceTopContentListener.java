/*
 * Single-choice callback for the watch face editor's top content list; it hands the picked row to
 * the activity's presenter and keeps the dialog's check mark on it.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class EditWatchFaceTopContentListener implements MaterialDialog.ListCallbackSingleChoice {
  final EditWatchFaceActivity activity;

  EditWatchFaceTopContentListener(EditWatchFaceActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
    // The list index is shifted by one: selecting the first entry (which = 0) passes 1 to the
    // presenter.
    activity.presenter.onTopContentSelected(which + 1);
    // Returning true keeps the picked item checked in the single-choice dialog.
    return true;
  }
}
