package com.caltenex.band.my.view.activity;

import android.widget.CompoundButton;

/**
 * Forwards every checked change of the second switch, including ones set from code, to the
 * presenter.
 */
class OtherSettingSecondSwitchListener implements CompoundButton.OnCheckedChangeListener{
    final BandOtherSettingActivity activity;

    OtherSettingSecondSwitchListener( BandOtherSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.presenter.onQuickViewChanged( isChecked );
    }
}
