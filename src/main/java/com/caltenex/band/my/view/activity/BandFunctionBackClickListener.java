/*
 * Debounced click listener for the band function screen's back view; each accepted click calls the
 * activity's onBackClicked.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced back click to the band function screen. Quick repeats are dropped by the base
 * class.
 */
class BandFunctionBackClickListener extends DebouncingOnClickListener {
    final BandFunctionActivity_ViewBinding binding;
    final BandFunctionActivity activity;

    BandFunctionBackClickListener(BandFunctionActivity_ViewBinding binding, BandFunctionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onBackClicked calls goBack on the activity.
        activity.onBackClicked();
    }
}
