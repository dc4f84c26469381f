/*
 * Opens the URL passed in the intent in a WebView, under the passed title. The settings are
 * applied before loadUrl, so the first page already runs JavaScript and stays inside the view. The
 * back handler walks the page history before it finishes the activity. onDestroy destroys the
 * WebView before the activity's own teardown.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenex.band.my.R;
import com.caltenex.band.my.api.client.HttpClient;
import com.caltenex.band.my.view.activity.base.BaseActivity;

/**
 * A web page inside the app under a title: the user guide and the after-sales website. Links
 * open in the same view; back goes back in the page history first.
 */
public class WebActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    public static Intent createIntent(Context context, String title, String url) {
        return new Intent(context, WebActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of passing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        // The page is fetched from the same server as the app's requests.
        webView.loadUrl(HttpClient.rewriteUrl(getIntent().getStringExtra(EXTRA_URL)));
    }

    void onBackClicked() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed first, while the activity is still intact, so the page's
        // resources are released before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
