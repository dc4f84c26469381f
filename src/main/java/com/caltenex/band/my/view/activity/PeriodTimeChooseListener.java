/*
 * Passes a PeriodChooseDialog pick to PeriodChooceActivity.onTimePicked, tagging the chosen hour
 * and minute with the position fixed at construction, so each instance reports for one position
 * only.
 */
package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.view.component.PeriodChooseDialog;

class PeriodTimeChooseListener implements PeriodChooseDialog.PeriodChooseListener {
    final PeriodChooceActivity activity;
    final int position;

    PeriodTimeChooseListener(PeriodChooceActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onPeriodChosen(int hour, int minute) {
        activity.onTimePicked(position, hour, minute);
    }
}
