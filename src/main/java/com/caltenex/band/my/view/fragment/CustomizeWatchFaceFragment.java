/*
 * Lists the custom watch faces and marks the one the band is showing. The presenter, given this
 * fragment as its view, loads the list and the supported faces and pushes results back through
 * showWatchFaces, renderWatchFace, showWatchFaceIndex and the other view methods. The checked flag
 * on each model follows currentWatchFaceIndex from the base class. Tapping an item with another
 * index asks the host BandWatchFaceActivity's presenter to switch styles, and the edit button
 * opens the editor unless the battery is low. Pause and resume are passed on to the presenter, and
 * it is destroyed with the view.
 */
package com.caltenex.band.my.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.band.my.R;
import com.caltenex.band.my.view.CustomizeWatchFaceView;
import com.caltenex.band.my.model.WatchFaceModel;
import com.caltenex.band.my.model.band.provider.BandBatteryProvider;
import com.caltenex.band.my.presenter.CustomizeWatchFacePresenter;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.activity.BandWatchFaceActivity;
import com.caltenex.band.my.view.activity.EditWatchFaceActivity;
import com.caltenex.band.my.view.activity.FindWatchFaceActivity;
import com.caltenex.band.my.view.adapter.CustomizeWatchFaceAdapter;
import com.caltenex.band.my.view.fragment.base.BaseWatchFaceFragment;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 自定义表盘
 */
public class CustomizeWatchFaceFragment extends BaseWatchFaceFragment
        implements CustomizeWatchFaceView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rcv_watch_face_list)
    RecyclerView rcvWatchFaceList;
    @BindView(R.id.rl_more_watch_face)
    RelativeLayout rlMoreWatchFace;

    private CustomizeWatchFacePresenter watchFacePresenter;
    private CustomizeWatchFaceAdapter adapter;
    Unbinder unbinder;


    /**
     * Presenter and adapter are created once per fragment instance, so they outlive a destroyed
     * and recreated view.
     */
    public CustomizeWatchFaceFragment() {
        watchFacePresenter = new CustomizeWatchFacePresenter();
        adapter = new CustomizeWatchFaceAdapter();
    }

    public static CustomizeWatchFaceFragment newInstance() {
        return new CustomizeWatchFaceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customize_watch_face, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set before onViewPrepared asks the presenter for data, so its callbacks reach this
        // fragment.
        watchFacePresenter.setView(this);
        return view;
    }

    @Override
    public void onViewPrepared(@Nullable Bundle savedInstanceState) {
        super.onViewPrepared(savedInstanceState);
        // The adapter is attached before any load, so data pushed by the presenter lands in the
        // visible list.
        initRecyclerView();
        loadWatchFaces();
        initListeners();
    }

    private void loadWatchFaces() {
        watchFacePresenter.loadWatchFaceList();
    }

    private void initListeners() {
        watchFacePresenter.requestSupportWatchFaces();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvWatchFaceList.setLayoutManager(layoutManager);

        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        rcvWatchFaceList.setAdapter(adapter);
    }

    @OnClick(R.id.rl_more_watch_face)
    public void onFindMoreWatchFace() {
        Intent intent = FindWatchFaceActivity.createIntent(getContext());
        startActivity(intent);
    }

    @Override
    public void showWatchFaceIndex(int watchFaceIndex) {
        // Stored for renderWatchFace and onItemClick, which compare against it.
        this.currentWatchFaceIndex = watchFaceIndex;

        Logger.d("showWatchFaceDisplayIndex: " + watchFaceIndex);
        List<WatchFaceModel> watchFaces = adapter.getData();
        // Every item whose index equals the given one is checked and all others are cleared; for
        // index 2 only models with getIndex() == 2 end up checked.
        for (int i = 0; i < watchFaces.size(); i++) {
            WatchFaceModel watchFaceModel = watchFaces.get(i);
            if (watchFaceModel.getIndex() == watchFaceIndex) {
                watchFaceModel.setChecked(true);
            } else {
                watchFaceModel.setChecked(false);
            }
        }
        // The same list is set again so the adapter redraws with the new flags.
        adapter.setNewData(watchFaces);
    }

    @Override
    public void showWatchFaces(List<WatchFaceModel> watchFaces) {
        adapter.setNewData(watchFaces);
    }

    @Override
    public void renderWatchFace(WatchFaceModel watchFaceModel) {
        int watchFaceIndex = watchFaceModel.getIndex();
        // A face rendered after the index is known arrives already checked if it is the current
        // one.
        if (watchFaceIndex == currentWatchFaceIndex) {
            watchFaceModel.setChecked(true);
        }
        List<WatchFaceModel> watchFaceModels = adapter.getData();
        if (watchFaceModels == null) {
            return;
        }

        int size = watchFaceModels.size();
        Logger.d("renderCustomizeWatchFace size: " + size);
        // With up to three existing items the new one is appended; beyond that slot 3 is
        // overwritten. With 3 items it becomes the fourth; with 4 or more it replaces item 3 and
        // the count stays the same.
        if (size <= 3) {
            adapter.addData(watchFaceModel);
        } else {
            adapter.setData(3, watchFaceModel);
        }
    }

    @Override
    public void showMoreWatchFaceButton() {
        rlMoreWatchFace.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDisconnected() {
        ToastUtils.showErrorToast(getContext(), getString(R.string.net_disonnected));
    }

    @Override
    public void onWatchFaceIndexChanged(int watchFaceIndex) {
        showWatchFaceIndex(watchFaceIndex);
    }

    /**
     * 编辑添加的自定义表盘
     */
    private void editWatchFace(int position) {
        // A low band battery stops editing with a hint and no navigation.
        if (BandBatteryProvider.isLowBattery()) {
            ToastUtils.showToast(getContext(), getString(R.string.measure_low_battery_hint));
            return;
        }

        // The host activity is finished right after the editor starts, so it is not left behind
        // the editor.
        Intent intent = EditWatchFaceActivity.createIntent(getContext(), position);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        watchFacePresenter.destroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
        // Only the edit button reacts; other child views are ignored.
        switch (v.getId()) {
            case R.id.btn_watch_face_edit:
                editWatchFace(position);
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are read from the adapter passed in, which in this fragment is the one set up in
        // initRecyclerView.
        List<WatchFaceModel> watchFaces = adapter.getData();
        int index = watchFaces.get(position).getIndex();
        // Tapping the current face sends nothing; another index goes to the host activity's
        // presenter, and the check marks move only when showWatchFaceIndex is called.
        if (index != currentWatchFaceIndex) {
            ((BandWatchFaceActivity) getActivity()).getPresenter().setBandUiStyle(getContext(), index);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        watchFacePresenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        watchFacePresenter.resume();
    }

}
