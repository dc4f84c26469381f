/*
 * Debounced click listener that forwards a tap on its view to
 * PeriodChooceActivity.onEndTimeClicked. The butterknife base class drops further taps that arrive
 * before its debounce resets.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PeriodEndTimeClickListener extends DebouncingOnClickListener {
    final PeriodChooceActivity_ViewBinding binding;
    final PeriodChooceActivity activity;

    PeriodEndTimeClickListener(PeriodChooceActivity_ViewBinding binding, PeriodChooceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onEndTimeClicked();
    }
}
