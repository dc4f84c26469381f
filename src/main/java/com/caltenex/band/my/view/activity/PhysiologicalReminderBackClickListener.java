/*
 * Debounced click listener that forwards a tap on its view to
 * PhysiologcalReminderActivity.onBackClicked. Taps that arrive before the butterknife base class
 * resets its debounce are dropped and never reach doClick.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhysiologicalReminderBackClickListener extends DebouncingOnClickListener {
    final PhysiologcalReminderActivity_ViewBinding binding;
    final PhysiologcalReminderActivity activity;

    PhysiologicalReminderBackClickListener(PhysiologcalReminderActivity_ViewBinding binding, PhysiologcalReminderActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClicked();
    }
}
