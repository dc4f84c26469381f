/*
 * Debounced click listener that calls BandOtherSettingActivity.onPhysiologcalCalendarClicked when
 * its view is tapped. The butterknife base class drops further taps that arrive before its
 * debounce resets.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhysiologicalCalendarClickListener extends DebouncingOnClickListener {
    final BandOtherSettingActivity_ViewBinding binding;
    final BandOtherSettingActivity activity;

    PhysiologicalCalendarClickListener(BandOtherSettingActivity_ViewBinding binding, BandOtherSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPhysiologcalCalendarClicked();
    }
}
