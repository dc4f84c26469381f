/*
 * Handles the positive button of the enable-GPS dialog that GpsPresenter builds: it calls
 * GpsHelper.openGpsSettings with the stored activity and 17, then dismisses the dialog itself.
 */
package com.caltenex.band.my.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.ui.util.GpsHelper;

class GpsEnableDialogCallback implements MaterialDialog.SingleButtonCallback {
    final GpsPresenter gpsPresenter;
    final Activity activity;

    GpsEnableDialogCallback(GpsPresenter gpsPresenter, Activity activity) {
        this.gpsPresenter = gpsPresenter;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog,
                        @NonNull DialogAction which) {
        GpsHelper.openGpsSettings(activity, 17);
        dialog.dismiss();

    }
}
