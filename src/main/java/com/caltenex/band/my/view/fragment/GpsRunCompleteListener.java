/*
 * Countdown-finished callback: when the TextCountDownTimer completes, it calls startMapRunActivity
 * on the fragment it was built with.
 */
package com.caltenex.band.my.view.fragment;

import com.caltenex.band.my.view.component.TextCountDownTimer;

class GpsRunCompleteListener implements TextCountDownTimer.CompletionListener {
  final TodayGpsRunFragment fragment;

  GpsRunCompleteListener(TodayGpsRunFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onComplete() {
    fragment.startMapRunActivity();
  }
}
