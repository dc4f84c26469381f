package com.caltenex.band.my.presenter;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class GpsWeakSignalDialogCallback  implements MaterialDialog.SingleButtonCallback {
    final GpsPresenter gpsPresenter;

    GpsWeakSignalDialogCallback(GpsPresenter gpsPresenter) {
        this.gpsPresenter = gpsPresenter;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog,
                        @NonNull DialogAction which) {
        // startRunCountdown starts the run on the gps view, so this button carries on with the
        // run.
        gpsPresenter.startRunCountdown();
        dialog.dismiss();
    }
}
