/*
 * Singleton that starts and stops health measurements on the band and pulls step, sleep and
 * heart-rate data. init stores the CRPBleConnection and registers step, sleep, heart-rate,
 * blood-pressure and blood-oxygen listeners; the command classes read the package-private
 * bleConnection field, so init must come first. Most public methods wrap a BleCommand and return
 * BandConnectionGuard.runIfConnected's result. syncAllData and syncRealtimeData combine these with
 * direct connection calls, and lastMeasureTime throttles the today-heart-rate query to at most one
 * accepted request per minute.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.listener.BloodOxygenChangeListener;
import com.caltenex.band.my.ble.listener.BloodPressureChangeListener;
import com.caltenex.band.my.ble.listener.HeartRateChangeListener;
import com.caltenex.band.my.ble.listener.SleepChangeListener;
import com.caltenex.band.my.ble.listener.StepChangeListener;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.model.band.provider.BandHeartRateTimingMeasureProvider;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.listener.CRPBleECGChangeListener;

public class HealthMeasureManager {
    /**
     * 一键测量。
     */
    private static final int ONE_KEY_MEASURE_TYPE = 0b10000;

    /**
     * Minimum gap, 60,000 ms, between two today-heart-rate queries in measureHeartRateIfDue.
     */
    private static final long MEASURE_INTERVAL_MS = 60 * 1000;
    CRPBleConnection bleConnection;
    /**
     * Time of the last today-heart-rate query the guard accepted; starting at 0 makes the first
     * check pass, since any current clock is more than a minute past 0.
     */
    private long lastMeasureTime = 0;

    private HealthMeasureManager() {
    }

    public static HealthMeasureManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static HealthMeasureManager instance = new HealthMeasureManager();
    }

    /**
     * A second call replaces the connection and registers new listener instances on it.
     */
    public void init(CRPBleConnection bleConnection) {
        this.bleConnection = bleConnection;
        // 当前步数监听
        bleConnection.setStepChangeListener(new StepChangeListener());
        // 睡眠变化监听
        bleConnection.setSleepChangeListener(new SleepChangeListener());
        // 心率变化监听
        bleConnection.setHeartRateChangeListener(new HeartRateChangeListener());
        // 血压变化监听
        bleConnection.setBloodPressureChangeListener(new BloodPressureChangeListener());
        // 血氧变化监听
        bleConnection.setBloodOxygenChangeListener(new BloodOxygenChangeListener());
    }

    public boolean setTimingMeasureHeartRate(boolean active) {
        // True goes to the open task and false to the close task; both are private, so this is the
        // only way to reach them.
        if (active) {

            return openTimingMeasureHeartRate();
        } else {

            return closeTimingMeasureHeartRate();
        }
    }

    public boolean setEcgListener(CRPBleECGChangeListener listener) {
        return BandConnectionGuard.runIfConnected(new SetEcgChangeListenerTask(this, listener));
    }

    public boolean queryMovementHeartRate() {
        return BandConnectionGuard.runIfConnected(new QueryMovementHeartRateTask(this));
    }

    public boolean stopMeasureOnceHeartRate() {
        return BandConnectionGuard.runIfConnected(new StopMeasureOnceHeartRateTask(this));
    }

    public boolean stopEcgMeasure() {
        return BandConnectionGuard.runIfConnected(new StopEcgMeasureTask(this));
    }

    public boolean stopMeasureDynamicRate() {
        return BandConnectionGuard.runIfConnected(new StopMeasureDynamicRateTask(this));
    }

    public boolean startMeasureDynamicRate() {
        return BandConnectionGuard.runIfConnected(new StartMeasureDynamicRateTask(this));
    }

    private boolean closeTimingMeasureHeartRate() {
        return BandConnectionGuard.runIfConnected(new CloseTimingMeasureHeartRateTask(this));
    }

    public boolean stopBloodPressure() {
        return BandConnectionGuard.runIfConnected(new StopBloodPressureCommand(this));
    }

    public boolean startBloodPressure() {
        return BandConnectionGuard.runIfConnected(new StartBloodPressureCommand(this));
    }

    public boolean stopBloodOxygen() {
        return BandConnectionGuard.runIfConnected(new StopMeasureBloodOxygenTask(this));
    }

    public boolean startMeasureOnceHeartRate() {
        return BandConnectionGuard.runIfConnected(new StartMeasureOnceHeartRateTask(this));
    }

    public boolean startBloodOxygen() {
        return BandConnectionGuard.runIfConnected(new StartBloodOxygenCommand(this));
    }

    public boolean startEcgMeasure() {
        return BandConnectionGuard.runIfConnected(new StartEcgMeasureTask(this));
    }

    private boolean openTimingMeasureHeartRate() {

        return BandConnectionGuard.runIfConnected(new OpenTimingMeasureHeartRateTask(this));
    }

    /**
     * 同步过往睡眠数据
     */
    private void syncPastSleepData() {
        BaseBandModel bandModel = BandModelManager.getInstance().getBoundModel();
        // Past sleep is requested only for a bound model that reports hasSavePastData; the two
        // requests use 3 and 4 and go directly to the connection, not through BandConnectionGuard.
        if (bandModel != null && bandModel.hasSavePastData()) {
            bleConnection.syncPastSleep((byte) 3);
            bleConnection.syncPastSleep((byte) 4);
        }
    }

    /**
     * 同步过往步数数据
     */
    private void syncPastStepData() {
        BaseBandModel bandModel = BandModelManager.getInstance().getBoundModel();
        // Same rule as syncPastSleepData, with the values 1 and 2 for steps.
        if (bandModel != null && bandModel.hasSavePastData()) {
            bleConnection.syncPastStep((byte) 1);
            bleConnection.syncPastStep((byte) 2);
        }
    }

    private void queryHeartRateData() {
        // Asks for the latest stored reading first, then possibly a fresh today query; the boolean
        // from measureHeartRateIfDue is dropped.
        queryLastHeartRate();
        measureHeartRateIfDue();
    }

    private void queryLastHeartRate() {
        BaseBandModel model = BandModelManager.getInstance().getBoundModel();
        if (model == null) {
            return;
        }

        // The latest-reading request is made only if the bound model has once or dynamic heart
        // rate.
        if (model.hasOnceHeartRate() || model.hasDynamicHeartRate()) {
            // 获取最新的心率数据
            bleConnection.queryLastDynamicRate();
        }
    }

    private boolean measureHeartRateIfDue() {
        int heartRateMeasureType;
        BandModelManager bandModelManager = BandModelManager.getInstance();
        // Type 0x02 wins when 24-hour heart rate is supported; 0x01 is used only when dynamic rate
        // is supported and the user's timing-measure setting is on; otherwise nothing is queried
        // and false comes back.
        if (bandModelManager.is24HourHeartRateSupported()) {
            heartRateMeasureType = 0x02;
        } else if (bandModelManager.isDynamicHeartRateSupported()
                && BandHeartRateTimingMeasureProvider.getHeartRateTimingMeasureState()) {
            heartRateMeasureType = 0x01;
        } else {
            return false;
        }

        long now = System.currentTimeMillis();
        // Example: lastMeasureTime 100,000 and now 130,000 give 30,000 < 60,000, so no query; at
        // now 160,000 the gap is 60,000 and the query runs.
        boolean isMeasure = (now - lastMeasureTime) >= MEASURE_INTERVAL_MS;
        boolean hasMeasure = false;
        if (isMeasure) {
            hasMeasure = queryTodayHeartRate(heartRateMeasureType);
            // The timestamp moves only when the guard accepted the query, so a refused query is
            // retried on the very next call instead of a minute later.
            if (hasMeasure) {
                lastMeasureTime = now;
            }
        }

        return hasMeasure;
    }

    private boolean queryPastHeartRate() {
        return BandConnectionGuard.runIfConnected(new QueryPastHeartRateTask(this));
    }

    /**
     * Syncs today's steps and sleep first, then requests past steps, past sleep, heart rate and
     * past heart rate in that order.
     */
    public void syncAllData() {
        // Step and sleep syncs return nothing here, and the later steps run whether or not they
        // were accepted.
        syncStep();
        syncSleep();

        // 同步步数
        syncPastStepData();
        // 同步睡眠
        syncPastSleepData();
        queryHeartRateData();
        queryPastHeartRate();
    }

    /**
     * Same as syncAllData but without the past step, sleep and heart rate requests.
     */
    public void syncRealtimeData() {
        syncStep();
        syncSleep();
        queryHeartRateData();
    }

    public boolean startOneKeyMeasure() {
        return startMeasure(ONE_KEY_MEASURE_TYPE);
    }

    public boolean startMeasure(int measureType) {
        // measureType goes to SendEcgHeartRateTask unchanged; no range check is made here.
        return BandConnectionGuard.runIfConnected(new SendEcgHeartRateTask(this, measureType));
    }

    private boolean queryTodayHeartRate(int type) {
        return BandConnectionGuard.runIfConnected(new QueryTodayHeartRateTask(this, type));
    }

    public void syncSleep() {
        // The guard's boolean is discarded, so callers cannot tell whether the sync was sent.
        BandConnectionGuard.runIfConnected(new SyncSleepTask(this));
    }

    public void syncStep() {
        BandConnectionGuard.runIfConnected(new SyncStepTask(this));
    }
}
