package com.caltenex.band.my.view.activity;

import android.widget.CompoundButton;

/**
 * Forwards every checked change of the fourth switch, including ones set from code, to the
 * presenter.
 */
class OtherSettingFourthSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final BandOtherSettingActivity activity;

    OtherSettingFourthSwitchListener(BandOtherSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.presenter.onHeartRateTimingMeasureChanged(isChecked);
    }
}
