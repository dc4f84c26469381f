/*
 * Shows each alarm as a row with its time, repeat days and an on/off switch, and pushes switch
 * changes to the band. The band's time system is read once in the constructor, so a change of
 * system only shows after a new adapter is built. Each switch gets an AlarmSwitchListener holding
 * this adapter, the alarm and the switch, the same three values onAlarmSwitchChanged takes. That
 * method sends the alarm through BandCommandManager and then hands it to the AlarmPresenter set by
 * setAlarmChangeListener, if one is set, for saving.
 */
package com.caltenex.band.my.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.converter.AlarmClockInfoConverter;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.band.provider.BandTimeSystemProvider;
import com.caltenex.band.my.model.db.Alarm;
import com.caltenex.band.my.model.db.helper.AlarmHelper;
import com.caltenex.band.my.presenter.AlarmPresenter;
import com.caltenex.ble.conn.bean.CRPAlarmClockInfo;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * @ClassName: BandAlarmAdapter
 */
public class BandAlarmAdapter extends BaseQuickAdapter<Alarm, BaseViewHolder> {
    private Context context;
    // 1 = 24-hour time system
    private int timeSystem = 1;
    private AlarmPresenter alarmChangeListener;
    private AlarmHelper alarmHelper = new AlarmHelper();
    private static final int halfDayHours = 12;

    public BandAlarmAdapter(Context context, @Nullable List<Alarm> data) {
        super(R.layout.item_band_alarm, data);
        this.context = context;
        timeSystem = BandTimeSystemProvider.getBandTimeSystem(context);
    }

    public void setAlarmChangeListener(AlarmPresenter listener) {
        this.alarmChangeListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Alarm alarm) {
        int hour = alarm.getHour();
        if (timeSystem == 1) {
            // setGone with false hides the am/pm view in 24-hour mode.
            helper.setGone(R.id.tv_time_noon, false);
        } else {
            // The marker is taken from the 24-hour hour before folding. The hour is then mapped to
            // 1 to 12: 0 becomes 12, 12 stays 12, 15 becomes 3 and 9 stays 9.
            helper.setText(R.id.tv_time_noon, formatHour(hour));
            if (hour > halfDayHours) {
                hour -= halfDayHours;
            }
            hour = hour % halfDayHours == 0 ? halfDayHours : hour;
        }

        helper.setText(R.id.tv_alarm_time, formatTime(hour, alarm.getMinute()));

        // A null repeat value is treated as 0 before it is formatted.
        int repeat = 0;
        if (alarm.getRepeat() != null) {
            repeat = alarm.getRepeat();
        }
        helper.setText(R.id.tv_alarm_repeat, alarmHelper.formatAlarmRepeat(context, repeat));

        SwitchButton sbtn = helper.getView(R.id.sbtn_alarm);
        // The state is set without firing an event while the old listener is still attached, so
        // binding a recycled row sends nothing to the band.
        sbtn.setCheckedNoEvent(alarm.getSwitchOn());
        sbtn.setOnCheckedChangeListener(new AlarmSwitchListener(this, alarm, sbtn));
    }

    /**
     * Sets the alarm's state, sends the alarm to the band, then saves it. If the send fails, the
     * switch and the alarm's state are set back, and no event fires.
     */
    final void onAlarmSwitchChanged(boolean switchOn, Alarm alarm, SwitchButton sbtn) {
        alarm.setSwitchOn(switchOn);

        CRPAlarmClockInfo crpAlarmClockInfo = AlarmClockInfoConverter.convert(alarm);
        // If the send fails, the switch and the alarm's flag both go back to the old value. The
        // save below still runs in either case and stores whichever state the alarm ends with.
        if (!BandCommandManager.getInstance().sendAlarmClock(crpAlarmClockInfo)) {
            sbtn.setCheckedNoEvent(!switchOn);
            alarm.setSwitchOn(!switchOn);
        }
        if (alarmChangeListener != null) {
            alarmChangeListener.saveAlarm(alarm);
        }
    }

    /**
     * Sets the hour on the current calendar and reads the short AM/PM name in the default locale,
     * so hour 15 gives the PM marker.
     */
    private String formatHour(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        return calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.getDefault());
    }

    private String formatTime(int hour, int minute) {
        StringBuilder builder = new StringBuilder();
        builder.append(hour);
        builder.append(":");
        // Minutes below 10 get a leading zero and the hour is never padded, so hour 9 and minute 5
        // give "9:05".
        if (minute < 10) {
            builder.append(0);
        }
        builder.append(minute);
        return builder.toString();
    }
}
