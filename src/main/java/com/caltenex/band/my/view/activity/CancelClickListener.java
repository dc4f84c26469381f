/*
 * Debounced click listener that calls NetNetCitySearchActivity.onCancelClicked when its view is
 * tapped. The butterknife base class drops any further tap that arrives before its debounce
 * resets.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final NetNetCitySearchActivity_ViewBinding binding;
    final NetNetCitySearchActivity activity;

    CancelClickListener(NetNetCitySearchActivity_ViewBinding binding, NetNetCitySearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onCancelClicked();
    }
}
