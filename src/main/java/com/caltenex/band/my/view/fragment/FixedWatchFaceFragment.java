/*
 * Shows three preset watch-face styles, with a shadow overlay on the one the band is using. The
 * images come from the bound band model. A tap on one of three areas maps to style 1, 2 or 3 and,
 * if that differs from currentWatchFaceIndex, asks the host BandWatchFaceActivity's presenter to
 * switch. showWatchFaceIndex stores the index and moves the shadow.
 */
package com.caltenex.band.my.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.view.activity.BandWatchFaceActivity;
import com.caltenex.band.my.view.fragment.base.BaseFragement;
import com.caltenex.band.my.view.fragment.base.BaseWatchFaceFragment;

/**
 * 预设表盘
 */
public class FixedWatchFaceFragment extends BaseWatchFaceFragment {

    @BindView(R.id.iv_ui_style1)
    ImageView ivUiStyle1; // 第一个样式
    @BindView(R.id.iv_ui_style2)
    ImageView ivUiStyle2; // 第二个样式
    @BindView(R.id.iv_ui_style3)
    ImageView ivUiStyle3; // 第三个样式
    /**
     * The three shadow views mark the selected style; for indices 1 to 3 showWatchFaceIndex leaves
     * exactly one of them visible.
     */
    @BindView(R.id.iv_ui_style1_shadow)
    ImageView ivUiStyle1Shadow;
    @BindView(R.id.iv_ui_style2_shadow)
    ImageView ivUiStyle2Shadow;
    @BindView(R.id.iv_ui_style3_shadow)
    ImageView ivUiStyle3Shadow;

    Unbinder unbinder;


    /**
     * Returns the base type; the fragment takes no arguments.
     */
    public static BaseFragement newInstance() {
        FixedWatchFaceFragment fragment = new FixedWatchFaceFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fixed_watch_face, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewPrepared(@Nullable Bundle savedInstanceState) {
        super.onViewPrepared(savedInstanceState);
        loadWatchFaceImages();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * 加载预设表盘
     */
    private void loadWatchFaceImages() {
        // With no bound band model the image views keep whatever the layout gives them.
        BaseBandModel boundModel = BandModelManager.getInstance().getBoundModel();
        if (boundModel != null) {
            boundModel.loadAllBandWatchFace(ivUiStyle1, ivUiStyle2, ivUiStyle3);
        }
    }

    @OnClick({R.id.classic_portrait_area, R.id.modern_portrait_area, R.id.classic_landscape_area})
    public void onClick(View view) {
        // 0 stays only if an unlisted id arrives; the three areas map to 1, 2 and 3 in order.
        int newWatchFaceIndex = 0;
        switch (view.getId()) {
            case R.id.classic_portrait_area:
                newWatchFaceIndex = 1;
                break;
            case R.id.modern_portrait_area:
                newWatchFaceIndex = 2;
                break;
            case R.id.classic_landscape_area:
                newWatchFaceIndex = 3;
                break;
            default:
                break;
        }
        // Tapping the style already in use sends nothing; the shadow only moves when
        // showWatchFaceIndex is called later.
        if (newWatchFaceIndex != currentWatchFaceIndex) {
            ((BandWatchFaceActivity) getActivity()).getPresenter().setBandUiStyle(getContext(), newWatchFaceIndex);
        }
    }

    @Override
    public void showWatchFaceIndex(int watchFaceIndex) {
        // Stored even for values outside 1 to 3, which leave the shadows as they were; for 3 only
        // the third shadow is shown.
        this.currentWatchFaceIndex = watchFaceIndex;
        switch (watchFaceIndex) {
            case 1:
                ivUiStyle1Shadow.setVisibility(View.VISIBLE);
                ivUiStyle2Shadow.setVisibility(View.INVISIBLE);
                ivUiStyle3Shadow.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ivUiStyle1Shadow.setVisibility(View.INVISIBLE);
                ivUiStyle2Shadow.setVisibility(View.VISIBLE);
                ivUiStyle3Shadow.setVisibility(View.INVISIBLE);
                break;
            case 3:
                ivUiStyle1Shadow.setVisibility(View.INVISIBLE);
                ivUiStyle2Shadow.setVisibility(View.INVISIBLE);
                ivUiStyle3Shadow.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
