/*
 * Lists the profile entries and lets the user edit one in a dialog with value, unit and range
 * wheels. Two presenters drive the screen: the list presenter fills the adapter through
 * showUserInfoList, and the edit presenter fills the dialog through the picker, unit and range
 * callbacks. A tap stores the entry type and the band's measurement system in fields and builds
 * the dialog before asking for options, because those callbacks write into that dialog. Confirming
 * saves the value and reloads the list. Closing the screen by any route sends the step length to
 * the band from onDestroy.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.UserInfoModel;
import com.caltenex.band.my.model.band.provider.BandMeasurementSystemProvider;
import com.caltenex.band.my.presenter.UserInfoEditPresenter;
import com.caltenex.band.my.presenter.UserInfoListPresenter;
import com.caltenex.band.my.ui.UserInfoEditView;
import com.caltenex.band.my.ui.UserInfoListView;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.adapter.UserInfoAdapter;
import com.caltenex.band.my.view.component.dialog.UserInfoAlertDialog;

import java.util.List;

/**
 * The user profile: gender, birth year, height, weight and step length in the chosen measurement
 * system. A tap opens the value wheels; closing the screen sends the profile to the band.
 */
public class UserInfoActivity extends BaseActivity implements UserInfoListView, UserInfoEditView,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * The guided first-run mode: the profile is confirmed with "done".
     */
    private static final String EXTRA_GUIDE = "guide";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.rcv_user_info)
    RecyclerView rcvUserInfo;

    /**
     * Both presenters are created with the activity and get this view in onCreate, before any load
     * is requested.
     */
    private UserInfoListPresenter listPresenter = new UserInfoListPresenter();
    private UserInfoEditPresenter editPresenter = new UserInfoEditPresenter();
    private UserInfoAdapter adapter = new UserInfoAdapter();
    /**
     * editDialog, editType and measurementSystem describe the entry being edited. All three are
     * set again on each tap and read by the presenter callbacks and by the confirm handler.
     */
    private UserInfoAlertDialog editDialog;
    private UserInfoModel.InfoType editType;
    private int measurementSystem;

    public static Intent createIntent(Context context, boolean guide) {
        return new Intent(context, UserInfoActivity.class).putExtra(EXTRA_GUIDE, guide);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        listPresenter.setView(this);
        editPresenter.setView(this);

        tvTitle.setText(R.string.user_info);
        // The done view shows only in guide mode; without the extra, the default false hides it.
        tvDone.setVisibility(getIntent().getBooleanExtra(EXTRA_GUIDE, false) ? View.VISIBLE : View.GONE);
        adapter.setOnItemClickListener(this);
        rcvUserInfo.setLayoutManager(new LinearLayoutManager(this));
        rcvUserInfo.setAdapter(adapter);
        // The load comes after the adapter is attached, so the list arrives in a ready view.
        listPresenter.loadUserInfoList(this);
    }

    @Override
    public void showUserInfoList(List<UserInfoModel> userInfoList) {
        adapter.setNewData(userInfoList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter hides the field of the same name; the row model is taken from the
        // list data at the tapped position.
        UserInfoModel userInfo = (UserInfoModel) adapter.getData().get(position);
        editType = userInfo.getType();
        // Read again at each tap, so the latest system is used. The same value is later passed to
        // saveUserInfo, which keeps the wheels and the save consistent.
        measurementSystem = BandMeasurementSystemProvider.getBandMeasurementSystem();
        editDialog = new UserInfoAlertDialog(this, getString(userInfo.getName()))
                .setUserInfoAlertCallback(new UserInfoAlertConfirmListener(this));
        // The callbacks from these calls write into editDialog, so the dialog must already exist.
        // Unit options are requested from showUnitColumn, using the type and system stored above.
        editPresenter.loadPickerOptions(this, editType, measurementSystem);
        editPresenter.updatePickerVisibility(editType);
        editPresenter.updateRangeSelection(editType, measurementSystem);
        editDialog.show();
    }

    @Override
    public void showPickerOptions(List<String> options, int position) {
        editDialog.showValues(options, position);
    }

    @Override
    public void showUnitColumn() {
        editDialog.setUnitVisible(true);
        // Units load only when the column is shown, using the type and system stored at the tap.
        editPresenter.loadUnitOptions(this, editType, measurementSystem);
    }

    @Override
    public void hideUnitColumn() {
        editDialog.setUnitVisible(false);
    }

    @Override
    public void showUnitOptions(List<String> options, int measurementSystem) {
        editDialog.showUnits(options);
    }

    @Override
    public void showRangeOptions(List<String> options, int position) {
        editDialog.showRange(options, position);
    }

    /**
     * Gender is stored as its wheel position, the rest as the chosen number; imperial lengths are
     * feet plus inches, stored as total inches.
     */
    void onUserInfoAlertConfirmed() {
        int value = editType == UserInfoModel.InfoType.GENDER ? editDialog.getSelectedPosition()
                : Integer.parseInt(editDialog.getSelectedValue());
        String inches = editDialog.getSelectedRange();
        // A range is present only when the inches column applies. For example, 5 ft and 11 in
        // gives 5 * 12 + 11 = 71.
        if (inches != null) {
            value = value * 12 + Integer.parseInt(inches);
        }
        // Saved with the system read at the tap, the same one the wheels were built for.
        editPresenter.saveUserInfo(editType, measurementSystem, value);
        // Reloading the list makes the edited row show its new value.
        listPresenter.loadUserInfoList(this);
    }

    void onBackClick() {
        finish();
    }

    /**
     * Done and back both only finish the activity; the band update happens in onDestroy.
     */
    void onDoneClicked() {
        finish();
    }

    /**
     * The band gets the time, the profile and the step length.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        listPresenter.destroy();
        // Runs whichever route closed the screen, after the activity's own teardown and after the
        // list presenter is destroyed.
        BandCommandManager.getInstance().sendStepLength();
    }
}
