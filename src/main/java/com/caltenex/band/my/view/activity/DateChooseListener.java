package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.view.component.dialog.DateChooseDialog;

class DateChooseListener implements DateChooseDialog.DateSelectListener {
  final BandOtherSettingActivity activity;

  DateChooseListener(BandOtherSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSelected(int year, int month, int day) {
    // The date goes to Logger.d as unpadded year-month-day text. The three values are then
    // forwarded unchanged.
    com.orhanobut.logger.Logger.d(year + "-" + month + "-" + day);
    activity.updateLastMenstrualDate(year, month, day);
  }
}
