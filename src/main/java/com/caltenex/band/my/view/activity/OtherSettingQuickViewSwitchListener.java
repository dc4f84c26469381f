/*
 * Relays each toggle of the quick view switch to the settings presenter, read from the activity at
 * every call, so the presenter must be set before any change.
 */
package com.caltenex.band.my.view.activity;

import android.widget.CompoundButton;

/**
 * Forwards every checked change of the quick view switch, including ones set from code, to the
 * presenter.
 */
class OtherSettingQuickViewSwitchListener implements CompoundButton.OnCheckedChangeListener{
    final BandOtherSettingActivity activity;

    OtherSettingQuickViewSwitchListener( BandOtherSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.presenter.onQuickViewChanged( isChecked );
    }
}
