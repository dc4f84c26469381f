/*
 * Handles the reply of an app version check: it stamps the check time in shared preferences, then
 * asks AppUpdatePresenter to show the new app only when the reply code is 0 and its version
 * differs from currentVersion.
 */
package com.caltenex.band.my.presenter;

import android.text.TextUtils;

import com.caltenex.band.my.model.net.NewAppEntity;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

import io.reactivex.functions.Consumer;

class AppVersionConsumer implements Consumer<NewAppEntity> {
    final AppUpdatePresenter presenter;
    final String currentVersion;

    AppVersionConsumer(AppUpdatePresenter presenter, String currentVersion) {
        this.presenter = presenter;
        this.currentVersion = currentVersion;
    }


    @Override
    public void accept(NewAppEntity newApp) throws Exception {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        // The time is stamped before the test, so a failed or unchanged reply still counts as a
        // check.
        helper.putLong("check_app_version_date", System.currentTimeMillis());
        if (newApp.getCode() == 0 && !TextUtils.equals(currentVersion, newApp.getVersion())) {
            presenter.showNewApp(newApp);
        }
    }
}
