/*
 * Sends a debounced click on the alarm editor's weekViews[1] to BandAlarmEditActivity.onClick,
 * which flips its selected state; on save, that view sets bit 1, worth 2.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * One of the weekday listeners sharing onClick. The activity must branch on the view it receives.
 */
class BandAlarmEditMondayClickListener extends DebouncingOnClickListener {
    final BandAlarmEditActivity_ViewBinding binding;
    final BandAlarmEditActivity activity;

    BandAlarmEditMondayClickListener(BandAlarmEditActivity_ViewBinding binding, BandAlarmEditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity keeps no per-day field; the toggled view's selected flag is what
        // onSaveClicked reads.
        activity.onClick(view);
    }
}
