package com.caltenex.band.my.ble.timer;

import com.caltenex.band.my.ble.command.BandCommandManager;

import com.orhanobut.logger.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 定时同步时间
 */
public class SendTimeScheduler {

    private static final int INITIAL_DELAY_HOURS = 0;
    private static final int PERIOD_HOURS = 1;

    private ScheduledExecutorService executor;
    private SendTimeTask sendTask;

    public SendTimeScheduler() {
        sendTask = new SendTimeTask();
    }

    /**
     * shutdown stops further periodic runs. Clearing the field lets start create a fresh executor.
     */
    public void stop() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    /**
     * Runs the task at once and then every hour. Call stop first, since this overwrites the
     * executor field without shutting down an existing one.
     */
    public void start() {
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(sendTask, INITIAL_DELAY_HOURS, PERIOD_HOURS, TimeUnit.HOURS);
    }

    class SendTimeTask implements Runnable {
        @Override
        public void run() {
            Logger.d("send time");
            BandCommandManager.getInstance().syncTime();
        }
    }
}
