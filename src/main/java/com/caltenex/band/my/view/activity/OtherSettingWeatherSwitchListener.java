/*
 * Relays each toggle of the weather switch to the settings presenter, read from the activity at
 * every call, so the presenter must exist before the switch can change.
 */
package com.caltenex.band.my.view.activity;

import android.widget.CompoundButton;

/**
 * Unlike the other switch listeners, this one passes the activity to the presenter along with the
 * checked state.
 */
class OtherSettingWeatherSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final BandOtherSettingActivity activity;

    OtherSettingWeatherSwitchListener(BandOtherSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.presenter.onWeatherChanged(activity, isChecked);
    }
}
