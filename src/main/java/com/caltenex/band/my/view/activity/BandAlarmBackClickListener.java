/*
 * Debounced click listener that forwards a tap on its view to BandAlarmActivity.onBackClicked.
 * Taps arriving before the butterknife base class resets its debounce are dropped.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BandAlarmBackClickListener extends DebouncingOnClickListener {
    final BandAlarmActivity_ViewBinding binding;
    final BandAlarmActivity activity;

    BandAlarmBackClickListener(BandAlarmActivity_ViewBinding binding, BandAlarmActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClicked();
    }
}
