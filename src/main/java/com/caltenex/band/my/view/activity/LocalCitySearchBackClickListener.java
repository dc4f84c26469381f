/*
 * Sends a debounced click on the city search screen's back view to the activity's onBackClicked,
 * holding the binding and the activity it was created with for that call.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalCitySearchBackClickListener extends DebouncingOnClickListener {
    final LocalCitySearchActivity_ViewBinding binding;
    final LocalCitySearchActivity activity;

    LocalCitySearchBackClickListener(LocalCitySearchActivity_ViewBinding binding, LocalCitySearchActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClicked();
    }
}
