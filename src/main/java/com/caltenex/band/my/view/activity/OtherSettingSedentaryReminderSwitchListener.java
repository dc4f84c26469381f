/*
 * Relays each toggle of the sedentary reminder switch to the settings presenter, read from the
 * activity at every call, so the presenter must be set before the switch first fires.
 */
package com.caltenex.band.my.view.activity;

import android.widget.CompoundButton;

/**
 * Forwards every checked change of the sedentary reminder switch, including ones set from code,
 * to the presenter.
 */
class OtherSettingSedentaryReminderSwitchListener implements CompoundButton.OnCheckedChangeListener{
    final BandOtherSettingActivity activity;

    OtherSettingSedentaryReminderSwitchListener( BandOtherSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.presenter.onSedentaryReminderChanged( isChecked );
    }
}
