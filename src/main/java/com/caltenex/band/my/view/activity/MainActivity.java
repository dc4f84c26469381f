/*
 * Home screen. onCreate binds the views, gives the update presenter this view, builds the three
 * tabs and, on a fresh start only, opens SplashActivity on top. It then asks for permissions
 * through MainPermissionHelper and has the presenter check for a newer app. The permission outcome
 * comes back through onRequestPermissionsResult to MainPermissionHelper, which calls one of the
 * permission methods here. A newer version arrives in showNewApp as a dialog whose upgrade button
 * is handled by AppUpgradeDialogListener with the entity.
 */
package com.caltenex.band.my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.net.NewAppEntity;
import com.caltenex.band.my.presenter.AppUpdatePresenter;
import com.caltenex.band.my.view.AppUpdateView;
import com.caltenex.band.my.view.activity.base.BaseResquestPermissionActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * The home: three tabs (today's data, band, me). On creation it opens the splash notice over
 * itself, asks for the start-up permissions and checks for a new app version.
 */
public class MainActivity extends BaseResquestPermissionActivity implements AppUpdateView {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;

    /**
     * Gets this view in onCreate before requestAppVersion, and is destroyed in onDestroy.
     */
    private AppUpdatePresenter appUpdatePresenter = new AppUpdatePresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        appUpdatePresenter.setView(this);

        initTabs();
        // Only a fresh start shows the notice; a re-created home does not.
        if (savedInstanceState == null) {
            // SplashActivity opens on top of the home, which is already built underneath it.
            startActivity(new Intent(this, SplashActivity.class));
        }
        // The permission request starts while the splash is being opened.
        MainPermissionHelper.checkAndRequestPermissions(this);
        appUpdatePresenter.requestAppVersion(this);
    }

    private void initTabs() {
        vpContent.setAdapter(new MainTabAdapter(this, getSupportFragmentManager()));
        tlTab.setupWithViewPager(vpContent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to MainPermissionHelper, which picks the granted, denied or
        // never-ask-again path.
        MainPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Nothing waits for the grant: the band service started by App picks the permissions up.
     */
    void onPermissionsGranted() {
    }

    void showPermissionRationale(PermissionRequest request) {
        showRationaleDialog(R.string.main_permission_rationale, request);
    }

    /**
     * A plain denial asks again, which now explains first.
     */
    void onPermissionsDenied() {
        MainPermissionHelper.checkAndRequestPermissions(this);
    }

    void onPermissionsNeverAskAgain() {
        showSettingsDialog(R.string.main_permission_never_ask);
    }

    @Override
    public void showNewApp(NewAppEntity newAppEntity) {
        // The title carries the offered version; "later" has no callback, so it only closes the
        // dialog.
        new MaterialDialog.Builder(this)
                .title(getString(R.string.new_app_title, newAppEntity.getVersion()))
                .content(R.string.new_app_hint)
                .positiveText(R.string.upgrade)
                .negativeText(R.string.later)
                .onPositive(new AppUpgradeDialogListener(this, newAppEntity))
                .show();
    }

    final void updateApp(NewAppEntity newAppEntity) {
        // The download address and file name of the offered version go to the presenter.
        appUpdatePresenter.updateApp(this, newAppEntity.getUrl(), newAppEntity.getFile_name());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after super.onDestroy.
        appUpdatePresenter.destroy();
    }
}
