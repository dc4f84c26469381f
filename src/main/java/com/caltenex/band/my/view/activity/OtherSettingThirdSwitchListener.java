package com.caltenex.band.my.view.activity;

import android.widget.CompoundButton;

/**
 * Unlike the other switch listeners, this one passes the activity to the presenter along with the
 * checked state.
 */
class OtherSettingThirdSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final BandOtherSettingActivity activity;

    OtherSettingThirdSwitchListener(BandOtherSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.presenter.onWeatherChanged(activity, isChecked);
    }
}
