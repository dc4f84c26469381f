/*
 * Shows watch faces in a two-column grid and opens an upload screen for the face the user taps.
 * onCreate inflates the layout, binds views with ButterKnife, attaches this activity to the
 * presenter, sets up the toolbar, titles and grid, then asks the presenter to load. Results reach
 * the screen through showWatchFaces, which replaces the adapter's data, or showNetError, which
 * shows an error view whose refresh button loads again through RefreshClickListener. The activity
 * passes its pause, resume and destroy events on to the presenter.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.net.SupportWatchFaceListEntity;
import com.caltenex.band.my.mvp.WatchFaceStoreView;
import com.caltenex.band.my.presenter.WatchFaceStorePresenter;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.adapter.FindWatchFaceAdapter;
import com.caltenex.band.my.view.component.AppBarTitleHelper;

import java.util.List;

public class FindWatchFaceActivity extends BaseActivity
        implements WatchFaceStoreView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_expanded_title)
    TextView tvExpandedTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rcv_watch_face)
    RecyclerView rcvWatchFace;
    private AppBarTitleHelper toolbarTitleController;
    private WatchFaceStorePresenter presenter;
    private FindWatchFaceAdapter adapter;

    /**
     * Presenter and adapter are created with the activity, before onCreate, so both exist when the
     * lifecycle callbacks and the view setup use them.
     */
    public FindWatchFaceActivity() {
        presenter = new WatchFaceStorePresenter();
        adapter = new FindWatchFaceAdapter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_watch_face);
        // Binding has to follow setContentView because it looks views up in the inflated layout,
        // and every init step below reads the bound fields.
        ButterKnife.bind(this);
        // The view is attached before requestWatchFaces at the end of onCreate, so the presenter
        // has a view in place before any load starts.
        presenter.attachView(this);
        initToolbar();
        initTitles();
        initRecyclerView();
        requestWatchFaces();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    private void initRecyclerView() {
        // Span count 2 gives two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rcvWatchFace.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes to its items do not change its own size.
        rcvWatchFace.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        adapter.openLoadAnimation();
        rcvWatchFace.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter hides the field of the same name, but this listener is only
        // registered on that field's adapter. The cast holds because showWatchFaces fills the
        // adapter with FacesBean items.
        SupportWatchFaceListEntity.FacesBean facesBean = (SupportWatchFaceListEntity.FacesBean) adapter.getData().get(position);
        startUpload(facesBean);
    }

    private void initToolbar() {
        toolbarTitleController = new AppBarTitleHelper(appbar);
        toolbarTitleController.setTitleView(tvTitle);
        setSupportActionBar(toolbar);
    }

    private void initTitles() {
        // The collapsed title and the expanded title show the same string.
        tvTitle.setText(R.string.find_watch_face);
        tvExpandedTitle.setText(R.string.find_watch_face);
    }

    @OnClick(R.id.iv_title_back)
    public void onCloseClicked() {
        finish();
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
    public void showNetError() {
        View errorView = getLayoutInflater().inflate(R.layout.watch_face_net_error, null);
        // Each network error inflates a new error view and sets it as the adapter's empty view.
        adapter.setEmptyView(errorView);
        errorView.findViewById(R.id.btn_refresh)
                .setOnClickListener(new RefreshClickListener(this));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, FindWatchFaceActivity.class);
    }

    @Override
    public void showWatchFaces(List<SupportWatchFaceListEntity.FacesBean> watchFaces) {
        adapter.setNewData(watchFaces);
    }

    /**
     * Package-private and final so that RefreshClickListener in this package can start the same
     * load that onCreate starts.
     */
    final void requestWatchFaces() {
        presenter.loadWatchFaces(this);
    }

    private void startUpload(SupportWatchFaceListEntity.FacesBean facesBean) {
        String fileUrl = facesBean.getFile();
        String previewUrl = facesBean.getPreview();
        // The upload screen receives the face's id together with its file URL and preview URL.
        startActivity(WatchFaceUploadActivity.createIntent(this, facesBean.getId(), fileUrl, previewUrl));
    }
}
