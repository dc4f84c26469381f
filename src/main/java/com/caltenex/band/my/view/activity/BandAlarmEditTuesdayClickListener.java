/*
 * Sends a debounced click on the alarm editor's weekViews[2] to BandAlarmEditActivity.onClick,
 * which flips its selected state; on save, that view sets bit 2, worth 4.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Uses the same handler as the other weekday listeners. Only the clicked view tells them apart.
 */
class BandAlarmEditTuesdayClickListener extends DebouncingOnClickListener {
    final BandAlarmEditActivity_ViewBinding binding;
    final BandAlarmEditActivity activity;

    BandAlarmEditTuesdayClickListener(BandAlarmEditActivity_ViewBinding binding, BandAlarmEditActivity activity) {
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
