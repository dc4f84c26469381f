/*
 * Forwards a row's switch toggle to BandAlarmAdapter.onAlarmSwitchChanged, together with the alarm
 * and switch captured when the row was bound.
 */
package com.caltenex.band.my.view.adapter;

import android.widget.CompoundButton;

import com.caltenex.band.my.model.db.Alarm;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Passes a row's switch change to the adapter with the row's alarm and switch.
 */
class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final BandAlarmAdapter adapter;
    final Alarm alarm;
    final SwitchButton sbtn;

    AlarmSwitchListener(BandAlarmAdapter adapter, Alarm alarm, SwitchButton sbtn) {
        this.adapter = adapter;
        this.alarm = alarm;
        this.sbtn = sbtn;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The callback's own buttonView is not used; the switch captured at bind time is passed
        // instead.
        adapter.onAlarmSwitchChanged(isChecked, alarm, sbtn);
    }
}
