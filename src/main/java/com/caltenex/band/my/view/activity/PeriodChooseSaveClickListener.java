/*
 * Debounced click listener that calls PeriodChooceActivity.onSaveClicked when its view is tapped.
 * Because the butterknife base class drops rapid repeat taps, a double tap saves once.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PeriodChooseSaveClickListener extends DebouncingOnClickListener {
    final PeriodChooceActivity_ViewBinding binding;
    final PeriodChooceActivity activity;

    PeriodChooseSaveClickListener(PeriodChooceActivity_ViewBinding binding, PeriodChooceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSaveClicked();
    }
}
