/*
 * Extends the platform CountDownTimer. Each tick writes the remaining time, rounded up to whole
 * seconds, into the optional text view, and the finish callback calls the optional listener. The
 * view and the listener are attached with chained setters before start().
 */
package com.caltenex.band.my.view.component;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * A countdown shown in a text view (the remaining whole seconds), which tells its listener when it
 * reaches zero.
 */
public class TextCountDownTimer extends CountDownTimer {

    private TextView countdownView;
    private CompletionListener listener;

    public TextCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public TextCountDownTimer setCountdownView(TextView countdownView) {
        this.countdownView = countdownView;
        return this;
    }

    public TextCountDownTimer setOnFinishListener(CompletionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (countdownView != null) {
            // Rounding up shows 2999 ms as 3 and 1 ms as 1, so a tick never shows 0; onFinish does
            // not write to the view.
            countdownView.setText(String.valueOf((millisUntilFinished + 999) / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onComplete();
        }
    }

    public interface CompletionListener {
        void onComplete();
    }
}
