/*
 * Links a PhysiologcalPeriodDialog to BandOtherSettingActivity: the dialog calls onPeriodSelected,
 * which hands the period to the activity given to the constructor.
 */
package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.view.component.dialog.PhysiologcalPeriodDialog;

/**
 * Passes the chosen period unchanged to updateMenstrualPeriod rather than
 * updatePhysiologicalPeriod.
 */
class MenstrualPeriodListener implements PhysiologcalPeriodDialog.PeriodSelectListener {
  final BandOtherSettingActivity activity;

  MenstrualPeriodListener(BandOtherSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPeriodSelected(int period) {
    activity.updateMenstrualPeriod(period);
  }
}
