/*
 * Shows a screen with two buttons, one opening an app's store page in an outside viewer and one
 * closing the screen. onCreate exits early when the launch intent carries the brought-to-front
 * flag, so in that case no layout is set and the activity just finishes.
 */
package com.caltenex.band.my.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.activity.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    @Override
    public void closeActivity() {
        finish();
    }

    @OnClick(R.id.btn_app_store)
    public void onAppStoreClicked() {
        // The package id is formatted into the store details address; opening it also finishes
        // this screen through openUrl.
        String url = String.format("https://play.google.com/store/apps/details?id=%s", "com.caltenex.band.itouch");
        openUrl(url);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    public void openUrl(String url) {
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse(url));
        startActivity(action);
        finish();
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        finish();
    }
}
