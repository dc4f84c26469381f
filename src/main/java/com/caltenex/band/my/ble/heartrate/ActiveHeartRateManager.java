/*
 * Stores heart-rate results from the band in the local database and announces each saved record on
 * EventBus. A plain result is converted and saved at once. When the band supports movement heart
 * rate, the result is also kept in pendingRate and a movement query is scheduled a second later,
 * so onMovementHeartRateResult can merge the newest movement record with it. Records spanning more
 * than five hours are dropped by isWithinInterval before insertion.
 */
package com.caltenex.band.my.ble.heartrate;

import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.converter.HeartRateZoneIndexer;
import com.caltenex.band.my.event.ActiveHeartRateEvent;
import com.caltenex.band.my.event.BandMeasureStatusEvent;
import com.caltenex.band.my.event.MovementHeartRateEvent;
import com.caltenex.band.my.h.feature.FeatureToggles;
import com.caltenex.band.my.model.db.ActiveHeartRate;
import com.caltenex.band.my.model.db.MovementHeartRate;
import com.caltenex.band.my.model.db.operation.ActiveHeartRateDaoOperation;
import com.caltenex.band.my.model.db.operation.MovementHeartRateDaoOperation;
import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 主动测量心率与运动心率入库：测量时长在 5 小时内才保存
 */
public class ActiveHeartRateManager {

    /**
     * 5 × 60 × 60 × 1000 = 18,000,000 ms.
     */
    private static final long MAX_INTERVAL_MS = 5 * 60 * 60 * 1000L;

    /**
     * Last plain result taken while movement heart rate is supported. onMovementHeartRateResult
     * reads it without clearing it, and only the next onHeartRateResult replaces it, so one value
     * can be merged more than once.
     */
    private ActiveHeartRate pendingRate;

    public static ActiveHeartRateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ActiveHeartRateManager() {
    }

    /** 运动心率结果 */
    public void onMovementHeartRateResult(List<CRPMovementHeartRateInfo> movementHeartRateInfos) {
        // With 24-hour support each record is saved on its own. Otherwise, with movement support,
        // only the record with the latest start time is kept here; on equal start times the
        // earlier entry stays, since the comparison is strict. The list itself must not be null.
        CRPMovementHeartRateInfo latestMovementHeartRate = null;

        for (CRPMovementHeartRateInfo heartRateInfo : movementHeartRateInfos) {
            if (heartRateInfo == null) {
                continue;
            }

            Logger.d("onMovementMeasureResult：" + heartRateInfo.getStartTime());

            if (BandModelManager.getInstance().is24HourHeartRateSupported()) {
                MovementHeartRate movementHeartRate = HeartRateZoneIndexer.convertMovementHeartRate(heartRateInfo);
                // The event is posted only when the DAO reports that the insert succeeded.
                if (MovementHeartRateDaoOperation.getInstance().insertMovementHeartRate(movementHeartRate)) {
                    EventBus.getDefault().post(new MovementHeartRateEvent(movementHeartRate.getType()));
                }
            } else if (BandModelManager.getInstance().isMovementHeartRateSupported()) {
                if (latestMovementHeartRate == null
                        || latestMovementHeartRate.getStartTime() < heartRateInfo.getStartTime()) {
                    latestMovementHeartRate = heartRateInfo;
                }
            }
        }

        // Stays null in the 24-hour case, so the merge runs only on the movement-only path.
        if (latestMovementHeartRate != null) {
            saveMovementHeartRate(latestMovementHeartRate, pendingRate);
        }
    }

    /** 普通心率结果 */
    public void onHeartRateResult(CRPHeartRateInfo heartRateInfo) {
        // heartRateInfo and its measure data must both be non-null.
        Logger.d("heartRate size: " + heartRateInfo.getMeasureData().size());
        ActiveHeartRate activeHeartRate = HeartRateZoneIndexer.convertActiveHeartRate(heartRateInfo);
        // With movement support the result also waits in pendingRate, and
        // MovementHeartRateSyncConsumer triggers a movement heart-rate query.
        if (BandModelManager.getInstance().isMovementHeartRateSupported()) {
            pendingRate = activeHeartRate;
            Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(new MovementHeartRateSyncConsumer(this));
        }
        // Runs at once, before the scheduled query fires, so the plain record is saved whether or
        // not a movement result follows.
        saveHeartRate(activeHeartRate);
    }

    private void saveMovementHeartRate(CRPMovementHeartRateInfo heartRateInfo, ActiveHeartRate activeHeartRate) {
        // A null merge result means nothing is saved or posted.
        MovementHeartRate movementHeartRate = HeartRateZoneIndexer.mergeMovementHeartRate(heartRateInfo, activeHeartRate);
        if (movementHeartRate == null) {
            return;
        }

        // Here the event is posted after any in-range insert, without checking the DAO's result.
        if (isWithinInterval(movementHeartRate.getStartTime(), movementHeartRate.getEndTime())) {
            MovementHeartRateDaoOperation.getInstance().insertMovementHeartRate(movementHeartRate);
            EventBus.getDefault().post(new MovementHeartRateEvent(movementHeartRate.getType()));
        }
    }

    private void saveHeartRate(ActiveHeartRate activeHeartRate) {
        if (isWithinInterval(activeHeartRate.getStartDate().getTime(), activeHeartRate.getEndDate().getTime())) {
            ActiveHeartRateDaoOperation.getInstance().insertHeartRate(activeHeartRate);
            EventBus.getDefault().post(new ActiveHeartRateEvent(activeHeartRate));
        }
        // Runs even when the record was too long to save, so the measuring state is cleared on
        // every result.
        FeatureToggles.setFeatureState(16, false);
        EventBus.getDefault().post(new BandMeasureStatusEvent(16));
    }

    private boolean isWithinInterval(long startMs, long endMs) {
        // Inclusive: a span of exactly 18,000,000 ms is saved and 18,000,001 ms is not. An end
        // before the start gives a negative span, which passes.
        return endMs - startMs <= MAX_INTERVAL_MS;
    }

    private static class InstanceHolder {
        private static ActiveHeartRateManager INSTANCE = new ActiveHeartRateManager();
    }
}
