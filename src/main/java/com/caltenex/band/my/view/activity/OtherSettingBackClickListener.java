/*
 * Debounced click listener that forwards a tap on its view to
 * BandOtherSettingActivity.onBackClicked. Taps arriving before the butterknife base class resets
 * its debounce never reach doClick.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherSettingBackClickListener extends DebouncingOnClickListener {
    final BandOtherSettingActivity_ViewBinding binding;
    final BandOtherSettingActivity activity;

    OtherSettingBackClickListener(BandOtherSettingActivity_ViewBinding binding, BandOtherSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClicked();
    }
}
