/*
 * Settings screen built on a RecyclerView whose adapter starts empty under a personal-centre
 * header and is filled by showUserSettings. A tap maps the item's type to an Intent for another
 * screen, the dialer, e-mail or a web page; feedback opens through the feedback manager instead.
 * The presenter takes this fragment as its view in onCreateView, loads settings from onInit,
 * follows pause and resume, and is destroyed in onDestroy, which also clears the shared instance.
 */
package com.caltenex.band.my.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.band.my.R;
import com.caltenex.band.my.manager.feedback.FeedbackManager;
import com.caltenex.band.my.contract.UserSettingView;
import com.caltenex.band.my.contract.utils.EmailIntentUtils;
import com.caltenex.band.my.model.UserSettingModel;
import com.caltenex.band.my.model.user.provider.UserGuidanceProvider;
import com.caltenex.band.my.presenter.UserSettingPresenter;
import com.caltenex.band.my.view.activity.AboutUsActivity;
import com.caltenex.band.my.view.activity.GoalStepActivity;
import com.caltenex.band.my.view.activity.UserInfoActivity;
import com.caltenex.band.my.view.activity.WebActivity;
import com.caltenex.band.my.view.activity.WechatSportQrCodeActivity;
import com.caltenex.band.my.view.adapter.UserSettingAdapter;
import com.caltenex.band.my.view.fragment.base.BaseFragement;
import com.orhanobut.logger.Logger;

/**
 * 设置.
 */
public class UserSettingFragment extends BaseFragement implements UserSettingView,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Shared object for getInstance; onDestroy sets it back to null.
     */
    private static UserSettingFragment instance;

    @BindView(R.id.rcv_user_setting)
    RecyclerView rcvUserSetting;
    Unbinder unbinder;

    private UserSettingPresenter presenter = new UserSettingPresenter();
    private UserSettingAdapter settingAdapter;

    public static UserSettingFragment getInstance() {
        // Built on the first call; later calls return the same fragment until onDestroy clears it.
        if (instance == null) {
            instance = new UserSettingFragment();
        }
        return instance;
    }

    private void addPersonalCenterHeader() {
        View homeHeaderView = getLayoutInflater().inflate(R.layout.header_personal_center, null);
        // Needs settingAdapter, so this must run after initRecyclerView.
        settingAdapter.addHeaderView(homeHeaderView);
    }

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rcvUserSetting.setLayoutManager(llm);

        // Starts without data; showUserSettings fills it later through setNewData.
        settingAdapter = new UserSettingAdapter(null);
        settingAdapter.setOnItemClickListener(this);
        rcvUserSetting.setAdapter(settingAdapter);
    }

    private void loadUserSettings() {
        presenter.loadUserSettings(getContext());
    }

    @Override
    public void showUserSettings(UserSettingModel userSettingModel) {
        // Replaces the whole item list with the model's items.
        settingAdapter.setNewData(userSettingModel.getUserSettingItems());
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        loadUserSettings();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_setting, container, false);
        presenter.setView(this);
        // Binding comes first because initRecyclerView uses rcvUserSetting, and the header comes
        // last because it needs the adapter.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        addPersonalCenterHeader();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();

        // Cleared so getInstance never returns a destroyed fragment.
        instance = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserSettingModel.UserSettingItem itemData = (UserSettingModel.UserSettingItem) adapter.getData().get(position);
        Logger.d("onItemClick: " + itemData.getType());

        // Stays null for FEEDBACK and for any type not listed, so nothing is started then.
        Intent intent = null;
        switch (itemData.getType()) {
            case USER_INFO:
                intent = UserInfoActivity.createIntent(getContext(), false);
                break;
            case GOAL_STEP_SETTING:
                intent = GoalStepActivity.createIntent(getContext());
                break;
            case WECHAT_SPORT:
                intent = WechatSportQrCodeActivity.createIntent(getContext());
                break;
            case USER_GUIDANCE:
                String userGuidanceTitle = getString(R.string.user_guidance);
                String userGuidanceUrl = UserGuidanceProvider.getUserGuidanceUrl();
                intent = WebActivity.createIntent(getContext(), userGuidanceTitle,
                        userGuidanceUrl);
                break;
            case FEEDBACK:
                // Feedback opens directly, leaving intent null.
                FeedbackManager.getInstance(getActivity().getApplication()).openFeedback();
                break;
            case ABOUT:
                intent = AboutUsActivity.createIntent(getContext());
                break;
            case E_MAIL:
                // For E_MAIL, Tel and WEBSITE the address, number or URL comes from the item's
                // warranty content.
                String email = itemData.getWarrantyContent();
                intent = EmailIntentUtils.createEmailIntent(getContext(), email);
                break;
            case Tel:
                String tel = itemData.getWarrantyContent();
                // ACTION_DIAL only opens the dialer, e.g. content 12345 becomes tel:12345 and
                // nothing is called until the user confirms.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case WEBSITE:
                String name = itemData.getName();
                String warrantyContent = itemData.getWarrantyContent();
                // The item name becomes the page title and the warranty content the URL.
                intent = WebActivity.createIntent(getContext(), name, warrantyContent);
                break;
        }

        // Started through the fragment's context; only reached with an intent built above.
        if (intent != null) {
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the presenter follows the fragment's lifecycle.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }
}
