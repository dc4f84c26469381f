/*
 * Routes a click on the calibration screen's back view to the activity's onBackClicked; the base
 * class drops repeat clicks that arrive in quick succession before doClick is reached.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GsensorCalibrationBackClickListener extends DebouncingOnClickListener {
    final GsensorCalibrationActivity_ViewBinding binding;
    final GsensorCalibrationActivity activity;

    GsensorCalibrationBackClickListener(GsensorCalibrationActivity_ViewBinding binding, GsensorCalibrationActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClicked();
    }
}
