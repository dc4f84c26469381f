/*
 * Forwards a tap on the watch-face editor's cancel control to the activity's onCancelClicked,
 * going through ButterKnife's debouncing base class.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditWatchFaceCancelClickListener extends DebouncingOnClickListener {
    final EditWatchFaceActivity_ViewBinding binding;
    final EditWatchFaceActivity activity;

    EditWatchFaceCancelClickListener(EditWatchFaceActivity_ViewBinding binding, EditWatchFaceActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only through DebouncingOnClickListener, so rapid repeat taps on cancel produce
        // one call.
        activity.onCancelClicked();
    }
}
