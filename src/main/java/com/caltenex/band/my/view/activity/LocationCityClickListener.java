/*
 * Debounced click listener that forwards a tap on its view to
 * BandOtherSettingActivity.onLocationCityClicked. Taps that come before the butterknife base class
 * resets its debounce are dropped.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationCityClickListener extends DebouncingOnClickListener {
    final BandOtherSettingActivity_ViewBinding binding;
    final BandOtherSettingActivity activity;

    LocationCityClickListener(BandOtherSettingActivity_ViewBinding binding, BandOtherSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLocationCityClicked();
    }
}
