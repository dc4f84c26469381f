/*
 * Edits a start time and an end time for one of two period kinds, chosen by an int extra: 1 for
 * do-not-disturb and 2 for quick view. onCreate reads the type, sets the title and asks the
 * presenter for the stored period. The presenter is given this activity as its PeriodView, and
 * showStartTime and showEndTime display the times and cache hour and minute so the picker opens at
 * the shown time. A picked time goes to both the presenter and the screen, and Save hands only the
 * type to the presenter.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenex.band.my.R;
import com.caltenex.band.my.presenter.PeriodPresenter;
import com.caltenex.band.my.ui.PeriodView;
import com.caltenex.band.my.chart.PeriodTimeFormatter;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.component.PeriodChooseDialog;

public class PeriodChooceActivity extends BaseActivity implements PeriodView {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_do_not_disturb_hint)
    TextView tvDoNotDisturbHint;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private PeriodPresenter presenter;
    /**
     * These fields hold the last shown times. They stay 0 until a time is shown, so an early tap
     * opens the picker at hour 0, minute 0.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public PeriodChooceActivity() {
        presenter = new PeriodPresenter();
    }

    public static Intent newQuickViewIntent(Context context) {
        return createIntent(context, 2);
    }

    public static Intent newDoNotDisturbIntent(Context context) {
        return createIntent(context, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_chooce);

        ButterKnife.bind(this);
        presenter.setView(this);

        int periodType = getPeriodType();
        setTitleForType(periodType);
        loadPeriod(periodType);
    }

    @OnClick(R.id.tv_cancel)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.start_time)
    public void onStartTimeClicked() {
        // 17 is the start-time tag that onTimePicked checks; 18 is used for the end time.
        showTimePicker(startHour, startMinute, 17);
    }

    @OnClick(R.id.end_time)
    public void onEndTimeClicked() {
        showTimePicker(endHour, endMinute, 18);
    }

    @OnClick(R.id.tv_save)
    public void onSaveClicked() {
        // Only the type is sent, because each time was already passed to the presenter when it was
        // picked.
        presenter.savePeriod(getPeriodType());
    }

    // timeType: 17 = start time, 18 = end time
    final void onTimePicked(int timeType, int hourOfDay, int minute) {
        // The presenter is updated first, then the display and cached fields through the show
        // methods; tags other than 17 and 18 are ignored.
        if (timeType == 17) {
            presenter.setStartTime(hourOfDay, minute);
            this.showStartTime(hourOfDay, minute);
        } else if (timeType == 18) {
            presenter.setEndTime(hourOfDay, minute);
            this.showEndTime(hourOfDay, minute);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    private int getPeriodType() {
        // Returns -1 when the extra is missing, which leaves the title unset and is passed to the
        // presenter unchanged.
        return getIntent().getIntExtra(PERIOD_TYPE_EXTRA, -1);
    }

    private void loadPeriod(int periodType) {
        presenter.requestPeriod(periodType);
    }

    private void setTitleForType(int periodType) {
        if (periodType == 1) {
            tvTitle.setText(R.string.do_not_disturb);
        } else if (periodType == 2) {
            tvTitle.setText(R.string.quick_view_period);
        }
    }

    @Override
    public void showStartTime(int hour, int minute) {
        // Caching here keeps the picker's start value matched to whatever was last shown, whether
        // it came from the presenter or from a pick.
        startHour = hour;
        startMinute = minute;

        String timeText = PeriodTimeFormatter.formatClock(this, hour, minute);
        tvStartTime.setText(timeText);
    }

    @Override
    public void showEndTime(int hour, int minute) {
        endHour = hour;
        endMinute = minute;

        String timeText = PeriodTimeFormatter.formatClock(this, hour, minute);
        tvEndTime.setText(timeText);
    }

    @Override
    public void showCrossDaysError() {
        ToastUtils.showToast(this, getString(R.string.quick_view_cross_days));
    }

    @Override
    public void hideDoNotDisturbHint() {
        tvDoNotDisturbHint.setVisibility(View.GONE);
    }

    @Override
    public void showSendError() {
        ToastUtils.showToast(this, getString(R.string.band_setting_send_fail));
    }

    @Override
    public void closePage() {
        finish();
    }

    public void showTimePicker(int hourOfDay, int minute, final int tagId) {
        // A new dialog is built on every tap, preset to the given time, and its listener carries
        // tagId so the pick can be told apart.
        new PeriodChooseDialog(this)
                .setOnPeriodChooseListener(new PeriodTimeChooseListener(this, tagId))
                .setTime(hourOfDay, minute)
                .show();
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

    private static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, PeriodChooceActivity.class);
        intent.putExtra(PERIOD_TYPE_EXTRA, type);
        return intent;
    }

    /**
     * This key is shared by createIntent and getPeriodType, so the type reaches the page only
     * while both use it.
     */
    private static final String PERIOD_TYPE_EXTRA = "period_type";
}
