/*
 * Handles the positive button of the new version dialog by passing the NewAppEntity it was built
 * with to MainActivity.updateApp. The activity and entity are fixed at construction, so one
 * instance serves exactly one offered release.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.model.net.NewAppEntity;

/**
 * Positive button of the new version dialog: downloads (or installs) the new app.
 */
class AppUpgradeDialogListener implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;
    final NewAppEntity newAppEntity;

    AppUpgradeDialogListener(MainActivity activity, NewAppEntity newAppEntity) {
        this.activity = activity;
        this.newAppEntity = newAppEntity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        activity.updateApp(newAppEntity);
    }
}
