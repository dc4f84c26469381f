/*
 * Loads one day's heart rate record and the surrounding week and pushes them to the heart rate
 * view. loadHeartRate shows the date, reads the day's record, falls back to zeros and a null
 * sample list when none exists, and passes the average, max, min, samples and five zone counts to
 * the view. It then loads up to seven records and lays their daily averages into a seven-slot
 * chart ordered from oldest to the selected day. Every show call uses the view directly, so
 * setView must come first.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.db.HeartRate;
import com.caltenex.band.my.model.db.helper.HeartRateSaveHelper;
import com.caltenex.band.my.model.db.operation.HeartRateDaoOperation;
import com.caltenex.band.my.util.DateFormatter;
import com.caltenex.band.my.view.HeartRateView;
import com.caltenex.band.my.view.util.CountHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HeartRatePresenter implements BasePresenter {

    public static final String START_TIME = "00:00";
    public static final String END_TIME = "24:00";

    private HeartRateView view;

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        view = null;
    }

    public void setView(HeartRateView view) {
        this.view = view;
    }

    public void loadHeartRate(Date date) {
        showDate(date);

        HeartRateDaoOperation dao = new HeartRateDaoOperation();
        // These defaults are what the view receives when the date has no record: zeros and a null
        // sample list.
        int averageHeartRate = 0;
        int maxHeartRate = 0;
        int minHeartRate = 0;
        List<Integer> heartRateList = null;
        int lightCount = 0;
        int wightCount = 0;
        int anaerobicCount = 0;
        int aerobicCount = 0;
        int maxCount = 0;

        HeartRate heartRate = dao.getHeartRateOfDate(date);
        if (heartRate != null) {
            averageHeartRate = heartRate.getAverage();
            maxHeartRate = heartRate.getMaxHeartRate();
            minHeartRate = heartRate.getMinHeartRate();
            // The stored samples are decoded by HeartRateSaveHelper.formatHeartRate; the log line
            // assumes it returns a non-null list.
            heartRateList = HeartRateSaveHelper.formatHeartRate(heartRate.getHeartRate());
            com.orhanobut.logger.Logger.d("heartRates length: " + heartRateList.size());

            // Each zone count is passed through CountHelper.getCount before display.
            lightCount = CountHelper.getCount(heartRate.getLightCount());
            wightCount = CountHelper.getCount(heartRate.getWightCount());
            anaerobicCount = CountHelper.getCount(heartRate.getAnaerobicCount());
            aerobicCount = CountHelper.getCount(heartRate.getAerobicCount());
            maxCount = CountHelper.getCount(heartRate.getMaxCount());
        }
        showAverageHeartRate(averageHeartRate);
        showMaxHeartRate(maxHeartRate);
        showMinHeartRate(minHeartRate);
        showHeartRateList(heartRateList);

        showZoneCounts(lightCount,
                wightCount,
                anaerobicCount,
                aerobicCount,
                maxCount);

        loadWeekHeartRates(dao, date);
    }

    private void loadWeekHeartRates(HeartRateDaoOperation dao, Date date) {
        // Asks for seven days of records ending at the given date; entries may be null.
        List<HeartRate> weekHeartRateList = dao.getPartHeartRate(date, 7);
        showWeekHeartRates(weekHeartRateList, date);
    }

    private void showWeekHeartRates(List<HeartRate> weekHeartRateList, Date date) {
        // Slot 6 is the given date and slot 0 is six days earlier; days with no record stay 0.
        float[] weekHearRates = new float[7];
        boolean hasHeartRate = false;
        for (HeartRate heartRate : weekHeartRateList) {
            if (heartRate == null) {
                continue;
            }
            // The day gap from the record's date to the given date picks the slot; a record two
            // days earlier gives diffDays 2 and lands in slot 4.
            int diffDays = DateFormatter.getIntervalDays(heartRate.getDate(), date);
            if (diffDays >= 0 && diffDays < 7) {
                weekHearRates[7 - diffDays - 1] = heartRate.getAverage();
                hasHeartRate = true;
            } else {
                // The first record outside the seven-day window stops the loop, so any later
                // records in the list are ignored.
                break;
            }
        }

        List<Float> heartRatesList = new ArrayList<>();
        // With no usable record the view gets an empty list rather than seven zeros.
        if (hasHeartRate) {
            for (float heartRate : weekHearRates) {
                heartRatesList.add(heartRate);
            }
        }
        view.showWeekHeartRates(heartRatesList);
    }

    private void showZoneCounts(Integer lightCount, Integer wightCount, Integer anaerobicCount,
                                Integer aerobicCount, Integer maxCount) {
        view.showZoneCounts(lightCount,
                wightCount,
                anaerobicCount,
                aerobicCount,
                maxCount);
    }

    private void showHeartRateList(List<Integer> heartRateList) {
        view.showHeartRateList(heartRateList);
    }

    private void showMinHeartRate(int minHeartRate) {
        view.showMinHeartRate(minHeartRate);
    }

    private void showMaxHeartRate(int maxHeartRate) {
        view.showMaxHeartRate(maxHeartRate);
    }

    private void showAverageHeartRate(int averageHeartRate) {
        view.showAverageHeartRate(averageHeartRate);
    }

    private void showDate(Date date) {
        view.showDate(date);
    }
}
