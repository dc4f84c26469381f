/*
 * Edits one stored alarm, chosen by the id in the launch intent. onCreate sets up the time picker
 * and the seven weekday labels, then asks its own AlarmPresenter for the stored alarms. showAlarms
 * picks out the alarm with that id and fills in the picker and weekday selection. Weekday views
 * toggle their selected state, and onSaveClicked turns those states back into the repeat mask,
 * sends the alarm to the band and stores it only if the send succeeded.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.ble.converter.AlarmClockInfoConverter;
import com.caltenex.band.my.model.band.provider.BandTimeSystemProvider;
import com.caltenex.band.my.model.db.Alarm;
import com.caltenex.band.my.presenter.AlarmPresenter;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.AlarmView;
import com.caltenex.band.my.view.activity.base.BaseActivity;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;

/**
 * Edits one band alarm: its time and repeat days (Sunday first, bit 0 of the repeat mask). Save
 * sends the alarm to the band, switched on, and stores it.
 */
public class BandAlarmEditActivity extends BaseActivity implements AlarmView {

    private static final String ALARM_ID_EXTRA = "alarm_id";

    @BindView(R.id.tp_alarm_time)
    TimePicker tpAlarmTime;
    /**
     * List index i is bit i of the repeat mask, and this order matches WEEK_IDS in the binding
     * class.
     */
    @BindViews({R.id.tv_week_0, R.id.tv_week_1, R.id.tv_week_2, R.id.tv_week_3, R.id.tv_week_4,
            R.id.tv_week_5, R.id.tv_week_6})
    List<TextView> weekViews;

    private AlarmPresenter presenter = new AlarmPresenter();
    /**
     * Null until showAlarms finds a stored alarm with the intent's id.
     */
    private Alarm alarm;

    public static Intent newIntent(Context context, long alarmId) {
        Intent intent = new Intent(context, BandAlarmEditActivity.class);
        intent.putExtra(ALARM_ID_EXTRA, alarmId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_alarm_edit);
        ButterKnife.bind(this);
        presenter.setView(this);

        // The picker shows 24-hour time only when BandTimeSystemProvider returns 1 for this
        // context.
        tpAlarmTime.setIs24HourView(BandTimeSystemProvider.getBandTimeSystem(this) == 1);
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < weekViews.size(); i++) {
            // getShortWeekdays is indexed by the Calendar day constants starting at SUNDAY (1), so
            // i = 0 labels Sunday and i = 6 labels Saturday (index 7).
            weekViews.get(i).setText(weekdays[Calendar.SUNDAY + i]);
        }
        // The stored alarms come back through showAlarms, where the one being edited is picked
        // out.
        presenter.loadAlarms();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * Shows the alarm of this screen's id out of the stored ones.
     */
    @Override
    public void showAlarms(List<Alarm> alarms) {
        // A missing extra gives -1, which is still compared against every stored id.
        long alarmId = getIntent().getLongExtra(ALARM_ID_EXTRA, -1);
        // The loop does not stop at the first match, so with duplicate ids the last matching alarm
        // wins.
        for (Alarm stored : alarms) {
            if (stored.getAlarm_id() == alarmId) {
                alarm = stored;
            }
        }
        if (alarm == null) {
            // With no match, the picker and weekday views keep their initial state.
            return;
        }
        tpAlarmTime.setCurrentHour(alarm.getHour());
        tpAlarmTime.setCurrentMinute(alarm.getMinute());
        // A null repeat counts as no days selected.
        int repeat = alarm.getRepeat() != null ? alarm.getRepeat() : 0;
        for (int i = 0; i < weekViews.size(); i++) {
            // For repeat 34 (binary 100010), bits 1 and 5 are set, so views 1 and 5 (Monday and
            // Friday) show as selected.
            weekViews.get(i).setSelected((repeat & (1 << i)) != 0);
        }
    }

    /**
     * A weekday toggle.
     */
    public void onClick(View view) {
        // The selected state is the only record of the choice until save reads it back.
        view.setSelected(!view.isSelected());
    }

    public void onCancleClicked() {
        finish();
    }

    /**
     * Stays open with a message when the band does not take the alarm.
     */
    public void onSaveClicked() {
        int repeat = 0;
        for (int i = 0; i < weekViews.size(); i++) {
            if (weekViews.get(i).isSelected()) {
                // Selecting Sunday and Saturday sets bits 0 and 6, giving 1 + 64 = 65.
                repeat |= 1 << i;
            }
        }
        alarm.setHour(tpAlarmTime.getCurrentHour());
        alarm.setMinute(tpAlarmTime.getCurrentMinute());
        alarm.setRepeat(repeat);
        // A saved alarm is always switched on, whatever its state before editing.
        alarm.setSwitchOn(true);
        // The alarm object already holds the new values here, even when the send fails and the
        // screen stays open.
        if (!BandCommandManager.getInstance().sendAlarmClock(AlarmClockInfoConverter.convert(alarm))) {
            ToastUtils.showToast(this, getString(R.string.band_setting_send_fail));
            return;
        }
        // Stored only after the band has accepted the alarm; the editor then closes.
        presenter.saveAlarm(alarm);
        finish();
    }
}
