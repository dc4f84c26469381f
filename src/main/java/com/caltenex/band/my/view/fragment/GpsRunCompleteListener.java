package com.caltenex.band.my.view.fragment;

import com.caltenex.band.my.view.component.CompletionDialog;

/**
 * Starts the map run screen on the fragment once the completion dialog reports completion.
 */
class GpsRunCompleteListener implements CompletionDialog.CompletionListener {
  final TodayGpsRunFragment fragment;

  GpsRunCompleteListener(TodayGpsRunFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onComplete() {
    fragment.startMapRunActivity();
  }
}
