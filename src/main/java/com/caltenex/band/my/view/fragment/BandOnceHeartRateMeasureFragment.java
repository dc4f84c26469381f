/*
 * Measurement page for one stored single heart-rate reading; it fills the base class's value text,
 * date and five-level bar from the record with the given id.
 */
package com.caltenex.band.my.view.fragment;

import com.caltenex.band.my.R;
import com.caltenex.band.my.chart.FiveLevelBarBinder;
import com.caltenex.band.my.model.db.OnceHeartRate;
import com.caltenex.band.my.model.db.greendao.OnceHeartRateDao;
import com.caltenex.band.my.view.fragment.base.BaseMeasureFragment;

/**
 * A single heart-rate measurement (type 18) and its zone.
 */
public class BandOnceHeartRateMeasureFragment extends BaseMeasureFragment {

    /**
     * Shared by bindBars, which lays out the bar with heartRateBarBounds, and by showRecord, which
     * moves the bar to the reading.
     */
    private final FiveLevelBarBinder barBinder = new FiveLevelBarBinder();

    public static BandOnceHeartRateMeasureFragment newInstance(long statisticsId) {
        return withStatisticsId(new BandOnceHeartRateMeasureFragment(), statisticsId);
    }

    @Override
    protected int getMeasureType() {
        return 18;
    }

    @Override
    protected void bindBars() {
        barBinder.bindBar(getContext(), sbvMeasure, heartRateBarBounds());
    }

    @Override
    protected boolean showRecord(long statisticsId) {
        OnceHeartRate onceHeartRate = loadRecord(session().getOnceHeartRateDao(),
                OnceHeartRateDao.Properties.Date, statisticsId);
        // No record with this id: false is returned and nothing on the page changes.
        if (onceHeartRate == null) {
            return false;
        }
        showValue(String.valueOf(onceHeartRate.getHeartRate()), R.string.label_bpm, onceHeartRate.getDate());
        barBinder.setBarValue(sbvMeasure, onceHeartRate.getHeartRate());
        return true;
    }
}
