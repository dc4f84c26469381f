package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.view.component.PeriodChooseDialog;

/**
 * Passes start and end unchanged to updatePeriod. Their order is not checked here.
 */
class OtherSettingPeriodListener implements PeriodChooseDialog.PeriodChooseListener {
  final BandOtherSettingActivity activity;

  OtherSettingPeriodListener(BandOtherSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPeriodSelected(int start, int end) {
    activity.updatePeriod(start, end);
  }
}
