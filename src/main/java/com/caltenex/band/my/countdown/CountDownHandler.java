package com.caltenex.band.my.countdown;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.orhanobut.logger.Logger;

class CountDownHandler extends Handler {

    private final ProgressCountDownTimer timer ;

    CountDownHandler(ProgressCountDownTimer countDownTimer) {
        this.timer = countDownTimer;
    }

    @Override
    public void handleMessage(Message msg) {
        // Locks the same monitor as the timer's synchronized start() and cancel(), so a cancel
        // cannot land mid-tick; the flag catches a message already dequeued.
        synchronized (timer){
            if (timer.cancelled) {
                return;
            }

            final long millisLeft = timer.stopTimeMillis - SystemClock.elapsedRealtime();
            Logger.d("millisLeft: " + millisLeft);

            if (millisLeft <= 0) {
                timer.onFinish();
            } else {
                long lastTickStart = SystemClock.elapsedRealtime();
                timer.onTick(millisLeft);

                // take into account user's onTick taking time to execute
                long tickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                long delay;

                if (millisLeft < 1000) {
                    // less than one interval left: wait for the remainder only
                    delay = millisLeft - tickDuration;
                    if (delay < 0) {
                        delay = 0;
                    }
                } else {
                    // With an onTick of 2500 ms, delay goes -1500, then -500, then 500, keeping
                    // ticks on the one-second grid.
                    delay = 1000 - tickDuration;
                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += 1000;
                }

                // cancel() removes MSG_TICK.
                sendMessageDelayed(obtainMessage(ProgressCountDownTimer.MSG_TICK), delay);
            }
        }
    }
}
