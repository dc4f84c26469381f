package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.view.component.dialog.PhysiologcalPeriodDialog;

/**
 * Passes the chosen period unchanged to savePhysiologicalPeriod rather than
 * updatePhysiologicalPeriod.
 */
class PhysiologicalPeriodSaveListener implements PhysiologcalPeriodDialog.PeriodSelectListener {
  final BandOtherSettingActivity activity;

  PhysiologicalPeriodSaveListener(BandOtherSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPeriodSelected(int period) {
    activity.savePhysiologicalPeriod(period);
  }
}
