/*
 * Starts calibration when the bound view is clicked by calling the activity's onCalibration from
 * doClick; the debouncing base class keeps a fast double tap from starting it twice.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GsensorCalibrationStartClickListener extends DebouncingOnClickListener {
    final GsensorCalibrationActivity_ViewBinding binding;
    final GsensorCalibrationActivity activity;

    GsensorCalibrationStartClickListener(GsensorCalibrationActivity_ViewBinding binding, GsensorCalibrationActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCalibration();
    }
}
