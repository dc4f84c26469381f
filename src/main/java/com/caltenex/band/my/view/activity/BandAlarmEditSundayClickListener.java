/*
 * Sends a debounced click on the alarm editor's weekViews[0] to BandAlarmEditActivity.onClick,
 * which flips its selected state; on save, that view sets bit 0, worth 1.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set on weekViews[0] only, by the BandAlarmEditActivity_ViewBinding constructor.
 */
class BandAlarmEditSundayClickListener extends DebouncingOnClickListener {
    final BandAlarmEditActivity_ViewBinding binding;
    final BandAlarmEditActivity activity;

    BandAlarmEditSundayClickListener(BandAlarmEditActivity_ViewBinding binding, BandAlarmEditActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passes the clicked view along so the activity can tell which of its controls fired.
        activity.onClick(view);
    }
}
