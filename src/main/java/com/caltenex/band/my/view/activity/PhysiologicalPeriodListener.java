package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.view.component.dialog.PhysiologcalPeriodDialog;

/**
 * Passes the chosen period unchanged to updatePhysiologicalPeriod. The menstrual listener routes to
 * updateMenstrualPeriod instead.
 */
class PhysiologicalPeriodListener implements PhysiologcalPeriodDialog.PeriodSelectListener {
  final BandOtherSettingActivity activity;

  PhysiologicalPeriodListener(BandOtherSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPeriodSelected(int period) {
    activity.updatePhysiologicalPeriod(period);
  }
}
