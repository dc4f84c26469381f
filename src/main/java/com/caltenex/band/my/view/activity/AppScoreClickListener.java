/*
 * Debounced click listener that calls AboutUsActivity.onAppScoreClick when its view is tapped. The
 * butterknife base class ignores repeat taps that come before its debounce resets.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppScoreClickListener extends DebouncingOnClickListener {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity activity;

    AppScoreClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onAppScoreClick();
    }
}
