/*
 * Forwards a tap on the ECG measuring screen's back control to the activity's onBackClicked, going
 * through ButterKnife's debouncing base class.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EcgMeasureBackClickListener extends DebouncingOnClickListener {
    final BandEcgMesaureActivity_ViewBinding binding;
    final BandEcgMesaureActivity activity;

    EcgMeasureBackClickListener(BandEcgMesaureActivity_ViewBinding binding, BandEcgMesaureActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only through DebouncingOnClickListener, which drops repeat clicks until its
        // re-enable post runs, so a double tap triggers one back action.
        activity.onBackClicked();
    }
}
