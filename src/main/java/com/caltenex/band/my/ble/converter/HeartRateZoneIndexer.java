/*
 * Turns the band's heart-rate sample lists into stored records and summary numbers. A sample of 0
 * means no reading and is left out of every average, count and extreme, while the whole list,
 * zeros included, goes to HeartRateSaveHelper for storage. Zone lookup uses indexOf over the
 * ascending lower bounds that ActivityUtils gives for the user's age, and summarize counts samples
 * per zone with it. mergeMovementHeartRate pairs a sport session with a measurement by start time.
 */
package com.caltenex.band.my.ble.converter;

import com.caltenex.band.my.model.db.ActiveHeartRate;
import com.caltenex.band.my.model.db.MovementHeartRate;
import com.caltenex.band.my.model.db.helper.HeartRateSaveHelper;
import com.caltenex.band.my.model.user.provider.UserAgeProvider;
import com.caltenex.band.my.util.ActivityUtils;
import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo;

import java.util.Date;
import java.util.List;

/**
 * Converts the band's heart-rate results into the stored entities and finds the heart-rate zone
 * of a value: 0 light, 1 weight, 2 aerobic, 3 anaerobic, 4 max.
 */
public class HeartRateZoneIndexer {

    private static final long SECOND_MS = 1000L;
    private static final long MINUTE_MS = 60 * 1000L;

    private HeartRateZoneIndexer() {
    }

    /**
     * Average, minimum, maximum and the sample count of each zone, as {average, min, max, zone 0..4},
     * for the user's age; empty (0) samples are left out.
     */
    public static int[] summarize(List<Integer> heartRates) {
        float[] zones = ActivityUtils.heartRateZones(UserAgeProvider.getUserAge());
        // Slots 0 to 2 hold average, min and max; slots 3 to 7 count samples for zones 0 to 4, so
        // a zone index above 4 would go past the end.
        int[] summary = new int[8];
        int sum = 0;
        int count = 0;
        for (int value : heartRates) {
            if (value <= 0) {
                continue;
            }
            sum += value;
            count++;
            // The first kept sample seeds the minimum, because the array starts at 0 and Math.min
            // against 0 would stay 0.
            summary[1] = count == 1 ? value : Math.min(summary[1], value);
            // The maximum can start from 0 because every kept sample is positive.
            summary[2] = Math.max(summary[2], value);
            // A sample below the first bound (index -1) is counted in zone 0.
            summary[3 + Math.max(indexOf(zones, value), 0)]++;
        }
        // Integer division truncates. Example: [0, 70, 71, 90] skips the 0, so the sum is 231 over
        // 3 samples, giving average 77, min 70 and max 90. With no kept samples every slot stays
        // 0.
        summary[0] = count > 0 ? sum / count : 0;
        return summary;
    }

    /**
     * One sample a second when the interval is 0 (dynamic measurement), else one every interval
     * minutes; the average leaves out empty (0) samples.
     */
    public static ActiveHeartRate convertActiveHeartRate(CRPHeartRateInfo heartRateInfo) {
        List<Integer> heartRates = heartRateInfo.getMeasureData();
        // Example: interval 5 gives 5 × 60000 = 300000 ms per sample, and interval 0 gives 1000
        // ms.
        long sampleMs = heartRateInfo.getTimeInterval() == 0 ? SECOND_MS : heartRateInfo.getTimeInterval() * MINUTE_MS;
        long start = heartRateInfo.getStartMeasureTime();
        int sum = 0;
        int count = 0;
        for (int value : heartRates) {
            if (value > 0) {
                sum += value;
                count++;
            }
        }
        ActiveHeartRate activeHeartRate = new ActiveHeartRate();
        activeHeartRate.setStartDate(new Date(start));
        // The span counts every sample, empty ones too. Example: 12 samples at 5 minutes end one
        // hour after the start.
        activeHeartRate.setEndDate(new Date(start + heartRates.size() * sampleMs));
        // The average truncates like summarize and is 0 when every sample is empty.
        activeHeartRate.setAverage(count > 0 ? sum / count : 0);
        activeHeartRate.setHeartRate(HeartRateSaveHelper.formatHeartRate(heartRates));
        return activeHeartRate;
    }

    /**
     * Only the type and times are copied; the samples are attached by mergeMovementHeartRate.
     */
    public static MovementHeartRate convertMovementHeartRate(CRPMovementHeartRateInfo heartRateInfo) {
        MovementHeartRate movementHeartRate = new MovementHeartRate();
        movementHeartRate.setType(heartRateInfo.getType());
        movementHeartRate.setStartTime(heartRateInfo.getStartTime());
        movementHeartRate.setEndTime(heartRateInfo.getEndTime());
        return movementHeartRate;
    }

    /**
     * The sport session with the samples of the last measurement, when that measurement started
     * within the session; without a measurement, or one outside it, the session has no samples.
     */
    public static MovementHeartRate mergeMovementHeartRate(CRPMovementHeartRateInfo heartRateInfo,
                                                           ActiveHeartRate activeHeartRate) {
        MovementHeartRate movementHeartRate = convertMovementHeartRate(heartRateInfo);
        if (activeHeartRate != null) {
            long measureStart = activeHeartRate.getStartDate().getTime();
            // Only the measurement start is compared, inclusive at both ends, against a
            // millisecond Date time, so the session times must be epoch milliseconds. A
            // measurement that starts inside the session is attached whole even if it runs past
            // the end.
            if (measureStart >= heartRateInfo.getStartTime() && measureStart <= heartRateInfo.getEndTime()) {
                movementHeartRate.setHeartRate(activeHeartRate.getHeartRate());
            }
        }
        return movementHeartRate;
    }

    /**
     * zones holds the ascending lower bound of each zone; the highest bound the heart rate reaches
     * gives the index. Below the first bound gives -1.
     */
    public static int indexOf(float[] zones, int heartRate) {
        // Scans from the top bound down so the highest bound reached wins. Example: with bounds
        // {100,120,140,160,180}, 150 gives 2, 180 gives 4 and 90 gives -1.
        for (int i = zones.length - 1; i >= 0; i--) {
            if (heartRate >= zones[i]) {
                return i;
            }
        }
        return -1;
    }
}
