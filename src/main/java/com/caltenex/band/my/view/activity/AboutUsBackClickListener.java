/*
 * Debounced click listener that calls AboutUsActivity.onBackClick when its view is tapped. The
 * butterknife base class drops further taps that arrive before its debounce resets.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsBackClickListener extends DebouncingOnClickListener {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity activity;

    AboutUsBackClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
