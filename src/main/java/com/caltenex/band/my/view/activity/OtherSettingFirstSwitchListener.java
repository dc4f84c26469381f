package com.caltenex.band.my.view.activity;

import android.widget.CompoundButton;

/**
 * Forwards every checked change of the first switch, including ones set from code, to the
 * presenter.
 */
class OtherSettingFirstSwitchListener implements CompoundButton.OnCheckedChangeListener{
    final BandOtherSettingActivity activity;

    OtherSettingFirstSwitchListener( BandOtherSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.presenter.onSedentaryReminderChanged( isChecked );
    }
}
