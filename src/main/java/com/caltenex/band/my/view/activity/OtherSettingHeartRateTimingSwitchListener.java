/*
 * Relays each toggle of the timed heart rate switch to the settings presenter, read from the
 * activity at every call, so that presenter must be set before the switch can change.
 */
package com.caltenex.band.my.view.activity;

import android.widget.CompoundButton;

/**
 * Forwards every checked change of the timed heart rate switch, including ones set from code, to
 * the presenter.
 */
class OtherSettingHeartRateTimingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final BandOtherSettingActivity activity;

    OtherSettingHeartRateTimingSwitchListener(BandOtherSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.presenter.onHeartRateTimingMeasureChanged(isChecked);
    }
}
