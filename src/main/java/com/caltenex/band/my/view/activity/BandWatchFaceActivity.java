/*
 * Shows the band's watch-face screen. After binding views it sets up a collapsing-toolbar title,
 * then asks a WatchFacePresenter to load the watch face and sync the UI style. The presenter gets
 * this activity as its view and, through that interface, can host a fragment in the
 * watch_face_content container and forward position changes to the top fragment. Pause, resume and
 * destroy are passed on to the same presenter instance, which is created with the activity and
 * lives as long as it does.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ui.BandWatchFaceView;
import com.caltenex.band.my.presenter.WatchFacePresenter;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.component.AppBarTitleHelper;
import com.caltenex.band.my.view.fragment.base.BaseFragement;
import com.caltenex.band.my.view.fragment.base.BaseWatchFaceFragment;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 表盘-手环
 */
public class BandWatchFaceActivity extends BaseActivity implements BandWatchFaceView {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_expanded_title)
    TextView tvExpandedTitle;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    private WatchFacePresenter presenter = new WatchFacePresenter();
    private AppBarTitleHelper appBarHelper;

    /**
     * Builds an explicit intent with no extras; callers start the screen with it.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, BandWatchFaceActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_watch_face);
        // Must follow setContentView, because binding searches the inflated layout. It must also
        // precede initToolbar and setTitle, which use the bound views.
        ButterKnife.bind(this);

        // The view is attached before loadData and syncUiStyle, so any view callbacks the
        // presenter makes during them reach this activity.
        presenter.setView(this);

        initToolbar();
        setTitle(R.string.watch_face);
        initBackButton();

        loadData();
        syncUiStyle();
    }

    private void syncUiStyle() {
        presenter.syncUiStyle();
    }

    private void loadData() {
        presenter.updateWatchFace();
    }

    private void initToolbar() {
        // The helper gets the app bar and the collapsed title view; the toolbar then becomes the
        // support action bar.
        appBarHelper = new AppBarTitleHelper(appbar);
        appBarHelper.setTitleView(tvTitle);
        setSupportActionBar(toolbar);
    }

    private void initBackButton() {
        ivTitleBack.setImageResource(R.drawable.selector_title_back);
    }

    public WatchFacePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, and only then is the presenter released.
        getPresenter().destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void setTitle(int resId) {
        tvTitle.setText(resId);
        tvExpandedTitle.setText(resId);
    }

    @Override
    public void loadFragment(BaseFragement fragment) {
        // The fragment becomes the root of the watch_face_content container through the
        // Fragmentation library.
        loadRootFragment(R.id.watch_face_content, fragment);
    }

    @Override
    public void onPositionChanged(int position) {
        // getTopFragment may return null or a fragment of another type. instanceof is false in
        // both cases, so the position is then dropped without error.
        ISupportFragment topFragment = getTopFragment();
        if (topFragment instanceof BaseWatchFaceFragment) {
            ((BaseWatchFaceFragment) topFragment).onPositionChanged(position);
        }
    }

    @OnClick({R.id.iv_title_back})
    public void onBackClick() {
        // The tap is handled by the same onBackPressedSupport path as a back press.
        onBackPressedSupport();
    }
}
