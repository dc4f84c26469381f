/*
 * Passes the year and month picked in a YearMonthDialog straight to
 * PhysiologicalCalendarActivity.changeYearMonth, holding no state of its own.
 */
package com.caltenex.band.my.view.activity;

import com.caltenex.band.my.view.component.dialog.YearMonthDialog;

class YearMonthListener implements YearMonthDialog.OnYearMonthChangedListener {
    final PhysiologicalCalendarActivity activity;

    YearMonthListener(PhysiologicalCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onYearMonthChanged(int year, int month) {
        activity.changeYearMonth(year, month);
    }
}
