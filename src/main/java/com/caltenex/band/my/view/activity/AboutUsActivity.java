/*
 * Shows the about page and handles its three taps. onCreate inflates the layout, binds the views
 * and fills in the title and version. The click methods are package-private because the listeners
 * in AboutUsActivity_ViewBinding call them. The rate tap prefers the store app's scheme and falls
 * back to the web store page, and the beta check goes to BandCommandManager with the bound band's
 * firmware version.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenex.band.my.BuildInfo;
import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.activity.base.BaseActivity;

/**
 * The about page: the app version, "rate this app" (the store page) and the beta firmware check.
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Check type of the beta firmware channel (the regular one is 0).
     */
    private static final int CHECK_TYPE_BETA = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    public static Intent createIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must come after setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.about);
        // The version name from BuildInfo is filled into the app_version_format string.
        tvAppVersion.setText(getString(R.string.app_version_format, BuildInfo.VERSION_NAME));
    }

    void onBackClick() {
        finish();
    }

    /**
     * Opens the app's page in the store app, or in the browser when there is no store app.
     */
    void onAppScoreClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        // resolveActivity returns null when no installed app handles the store scheme, so the same
        // intent is pointed at the web page and a browser opens it.
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        }
        startActivity(intent);
    }

    /**
     * Asks the band for a beta firmware newer than its own; the band tab shows the answer.
     */
    void onFirmwareUpdateBeta() {
        BaseBandModel bandModel = BandModelManager.getInstance().getBoundModel();
        // The not-connected toast shows both when no band is bound and when checkFirmwareVersion
        // returns false, so any refusal of the request looks like a lost connection.
        if (bandModel == null || !BandCommandManager.getInstance().checkFirmwareVersion(bandModel.getFirmwareVersion(), CHECK_TYPE_BETA)) {
            ToastUtils.show(this, getString(R.string.band_not_connected));
        }
    }
}
