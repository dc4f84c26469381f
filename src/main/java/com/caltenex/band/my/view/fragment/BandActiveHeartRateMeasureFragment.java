/*
 * Fills the shared measurement page with one dynamic heart-rate record. The base class supplies
 * the bar views, the session and the helpers, and this class picks the record, its text and the
 * bar position.
 */
package com.caltenex.band.my.view.fragment;

import com.caltenex.band.my.R;
import com.caltenex.band.my.chart.FiveLevelBarBinder;
import com.caltenex.band.my.model.db.ActiveHeartRate;
import com.caltenex.band.my.model.db.greendao.ActiveHeartRateDao;
import com.caltenex.band.my.view.adapter.helper.DateTimeItemBinder;
import com.caltenex.band.my.view.fragment.base.BaseMeasureFragment;

/**
 * A dynamic heart-rate measurement (type 16): its average, its span and the zone of the average.
 */
public class BandActiveHeartRateMeasureFragment extends BaseMeasureFragment {

    private final FiveLevelBarBinder barBinder = new FiveLevelBarBinder();

    public static BandActiveHeartRateMeasureFragment newInstance(long statisticsId) {
        return withStatisticsId(new BandActiveHeartRateMeasureFragment(), statisticsId);
    }

    @Override
    protected int getMeasureType() {
        // 16 is the same type the home tab gives the dynamic heart-rate card.
        return 16;
    }

    @Override
    protected void bindBars() {
        barBinder.bindBar(getContext(), sbvMeasure, heartRateBarBounds());
    }

    @Override
    protected boolean showRecord(long statisticsId) {
        // The record is found by matching statisticsId against the start-date column; when nothing
        // matches, false reports that no record was shown.
        ActiveHeartRate activeHeartRate = loadRecord(session().getActiveHeartRateDao(),
                ActiveHeartRateDao.Properties.StartDate, statisticsId);
        if (activeHeartRate == null) {
            return false;
        }
        showValue(String.valueOf(activeHeartRate.getAverage()), R.string.label_bpm, activeHeartRate.getStartDate());
        // The time line reads start, then the time_connection text, then end, both formatted
        // through DateTimeItemBinder.formatTime.
        tvMeasureTime.setText(DateTimeItemBinder.formatTime(getContext(), activeHeartRate.getStartDate())
                + getString(R.string.time_connection)
                + DateTimeItemBinder.formatTime(getContext(), activeHeartRate.getEndDate()));
        // The marker sits at the average, on the bar built from heartRateBarBounds in bindBars.
        barBinder.setBarValue(sbvMeasure, activeHeartRate.getAverage());
        return true;
    }
}
