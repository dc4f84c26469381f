/*
 * Fills the shared measurement page with one blood-pressure record, looked up by its date column,
 * showing both readings as text and each reading on its own bar.
 */
package com.caltenex.band.my.view.fragment;

import android.view.View;

import com.caltenex.band.my.R;
import com.caltenex.band.my.chart.SleepScoreBarBinder;
import com.caltenex.band.my.model.db.BloodPressure;
import com.caltenex.band.my.model.db.greendao.BloodPressureDao;
import com.caltenex.band.my.view.fragment.base.BaseMeasureFragment;

/**
 * A blood-pressure measurement (type 4): systolic/diastolic, with a bar for each (SleepScoreBarBinder
 * mode two: systolic, mode one: diastolic).
 */
public class BandBloodPressureMeasureFragment extends BaseMeasureFragment {

    private final SleepScoreBarBinder barBinder = new SleepScoreBarBinder();

    public static BandBloodPressureMeasureFragment newInstance(long statisticsId) {
        return withStatisticsId(new BandBloodPressureMeasureFragment(), statisticsId);
    }

    @Override
    protected int getMeasureType() {
        // 4 matches the blood-pressure card that the home tab adds when the band config enables
        // it.
        return 4;
    }

    @Override
    protected void bindBars() {
        // Each bar is bound and later given its value in the same mode, systolic on the first bar
        // and diastolic on the second; the second bar is made visible here.
        barBinder.bindBar(getContext(), sbvMeasure, SleepScoreBarBinder.MODE_TWO);
        barBinder.bindBar(getContext(), sbvMeasureSecond, SleepScoreBarBinder.MODE_ONE);
        sbvMeasureSecond.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean showRecord(long statisticsId) {
        BloodPressure bloodPressure = loadRecord(session().getBloodPressureDao(),
                BloodPressureDao.Properties.Date, statisticsId);
        if (bloodPressure == null) {
            return false;
        }
        // Both numbers go into the blood_pressure_data format and are shown with the mmHg label.
        showValue(getString(R.string.blood_pressure_data, String.valueOf(bloodPressure.getSbp()),
                String.valueOf(bloodPressure.getDbp())), R.string.label_mmhg, bloodPressure.getDate());
        barBinder.setBarValue(sbvMeasure, bloodPressure.getSbp(), SleepScoreBarBinder.MODE_TWO);
        barBinder.setBarValue(sbvMeasureSecond, bloodPressure.getDbp(), SleepScoreBarBinder.MODE_ONE);
        return true;
    }
}
