/*
 * Countdown driven by Handler messages. start posts a MSG_TICK to CountDownHandler, onTick
 * forwards the stored progress value to the TickListener, and onFinish calls its onComplete.
 * cancel sets a flag and drops queued ticks. The flag, the message code and the deadline are
 * package-visible.
 */
package com.caltenex.band.my.countdown;

import android.os.Handler;
import android.os.SystemClock;

import com.orhanobut.logger.Logger;

public class ProgressCountDownTimer {

    private static final int DEFAULT_MILLIS_IN_FUTURE = 30 * 1000;
    private static final int DEFAULT_COUNTDOWN_INTERVAL = 1000;
    private static final int DEFAULT_PROGRESS = 32;

    /**
     * Identifies tick messages; cancel removes exactly these.
     */
    static final int MSG_TICK = 1;

    private final long millisInFuture;
    private final long countDownInterval;
    private int progress = DEFAULT_PROGRESS;
    private TickListener listener;

    /**
     * Cleared by start and set by cancel, both synchronized.
     */
    boolean cancelled = false;
    /**
     * Handler() binds to the Looper of the constructing thread, so ticks and onFinish run there,
     * and that thread needs a Looper.
     */
    private Handler handler = new CountDownHandler(this);
    /**
     * Absolute deadline on the elapsedRealtime clock, so it is not shifted by wall-clock changes
     * and keeps counting while the device sleeps.
     */
    long stopTimeMillis;

    public ProgressCountDownTimer() {
        this.millisInFuture = DEFAULT_MILLIS_IN_FUTURE;
        this.countDownInterval = DEFAULT_COUNTDOWN_INTERVAL;
        // The deadline is fixed here. start() does not move it, so time before start(), or across
        // a cancel and restart, counts against the 30 s.
        this.stopTimeMillis = SystemClock.elapsedRealtime() + DEFAULT_MILLIS_IN_FUTURE;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        // Removes queued MSG_TICK messages, so no tick already scheduled is delivered after
        // cancel.
        handler.removeMessages(MSG_TICK);
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public void onTick(long millisUntilFinished) {
        Logger.d("onTick: " + millisUntilFinished);
        // Reports the stored progress value, not millisUntilFinished. setListener must be called
        // before start().
        listener.onTick(progress);
    }

    /**
     * Start the countdown.
     */
    public final synchronized ProgressCountDownTimer start() {
        cancelled = false;
        // The first tick is sent at once, not after one interval.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    /**
     * Callback fired when the time is up.
     */
    public void onFinish() {
        listener.onComplete();
    }

    public void setProgress(int progress) {
        // Read on each tick, so a change shows at the next one.
        this.progress = progress;
    }

    /**
     * Set a progress listener.
     *
     * @param tickListener The progress listener
     * @return The updated instance
     */
    public ProgressCountDownTimer setListener(TickListener tickListener) {
        listener = tickListener;
        return this;
    }

    public interface TickListener {
        /**
         * @param progress The progress while running.
         */
        void onTick(int progress);

        /**
         * Called when the countdown has finished.
         */
        void onComplete();
    }
}
