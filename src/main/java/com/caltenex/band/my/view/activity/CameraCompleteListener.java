/*
 * Handles the end of the camera countdown: it clears the running flag, hides the countdown, and
 * takes a photo only while capture is enabled.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import com.caltenex.band.my.view.component.TextCountDownTimer;

class CameraCompleteListener implements TextCountDownTimer.CompletionListener {
  final GoogleCameraActivity activity;

  CameraCompleteListener(GoogleCameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete() {
    activity.countdownRunning = false;
    activity.setCountdownVisibility(View.GONE);
    if (activity.captureEnabled) {
      activity.capturePhoto();
      // The countdown is reset only after a capture. When capture is disabled it stays hidden and
      // is not reset.
      activity.resetCountdown();
    }
  }
}
