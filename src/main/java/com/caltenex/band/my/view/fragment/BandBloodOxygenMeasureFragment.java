/*
 * Fills the shared measurement page with one blood-oxygen record, looked up by its date column,
 * and puts its percentage on a three-level bar.
 */
package com.caltenex.band.my.view.fragment;

import com.caltenex.band.my.R;
import com.caltenex.band.my.chart.ThreeLevelBarBinder;
import com.caltenex.band.my.model.db.BloodOxygen;
import com.caltenex.band.my.model.db.greendao.BloodOxygenDao;
import com.caltenex.band.my.view.fragment.base.BaseMeasureFragment;

/**
 * A blood-oxygen measurement (type 5): SpO2 in percent on the 90-100 bar.
 */
public class BandBloodOxygenMeasureFragment extends BaseMeasureFragment {

    private final ThreeLevelBarBinder barBinder = new ThreeLevelBarBinder();

    public static BandBloodOxygenMeasureFragment newInstance(long statisticsId) {
        return withStatisticsId(new BandBloodOxygenMeasureFragment(), statisticsId);
    }

    @Override
    protected int getMeasureType() {
        // 5 matches the blood-oxygen card that the home tab adds when the band config enables it.
        return 5;
    }

    @Override
    protected void bindBars() {
        barBinder.bindBar(getContext(), sbvMeasure);
    }

    @Override
    protected boolean showRecord(long statisticsId) {
        // loadRecord matches statisticsId against the Date column; with no match, false is
        // returned and nothing is shown.
        BloodOxygen bloodOxygen = loadRecord(session().getBloodOxygenDao(),
                BloodOxygenDao.Properties.Date, statisticsId);
        if (bloodOxygen == null) {
            return false;
        }
        showValue(String.valueOf(bloodOxygen.getBloodOxygen()), R.string.precent_unit, bloodOxygen.getDate());
        barBinder.setBarValue(sbvMeasure, bloodOxygen.getBloodOxygen());
        return true;
    }
}
