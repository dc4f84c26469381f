/*
 * Adapter from the period picker dialog's callback to BandOtherSettingActivity. It holds a strong
 * reference to the activity for as long as the listener itself is referenced.
 */
package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.view.component.PeriodChooseDialog;

/**
 * Passes the chosen hour and minute unchanged to updateReminderTime.
 */
class OtherSettingPeriodListener implements PeriodChooseDialog.PeriodChooseListener {
  final BandOtherSettingActivity activity;

  OtherSettingPeriodListener(BandOtherSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPeriodChosen(int hour, int minute) {
    activity.updateReminderTime(hour, minute);
  }
}
