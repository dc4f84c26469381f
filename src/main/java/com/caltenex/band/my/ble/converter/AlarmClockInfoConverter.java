/*
 * Converts alarms in both directions between the library's CRPAlarmClockInfo and the stored Alarm
 * entity, field by field.
 */
package com.caltenex.band.my.ble.converter;

import com.caltenex.band.my.model.db.Alarm;
import com.caltenex.ble.conn.bean.CRPAlarmClockInfo;

/**
 * Maps between the band's alarm slot and the stored Alarm; the slot id is kept as alarm_id.
 */
public class AlarmClockInfoConverter {

    private AlarmClockInfoConverter() {
    }

    public static Alarm toAlarm(CRPAlarmClockInfo alarmClockInfo) {
        Alarm alarm = new Alarm();
        // The int slot id is widened to long for storage; convert narrows it back with intValue.
        alarm.setAlarm_id((long) alarmClockInfo.getId());
        alarm.setHour(alarmClockInfo.getHour());
        alarm.setMinute(alarmClockInfo.getMinute());
        alarm.setRepeat(alarmClockInfo.getRepeatMode());
        alarm.setSwitchOn(alarmClockInfo.isEnable());
        return alarm;
    }

    /**
     * A null repeat is sent as 0 (once).
     */
    public static CRPAlarmClockInfo convert(Alarm alarm) {
        Integer repeat = alarm.getRepeat();
        // alarm_id must be non-null because intValue is called on it. Only repeat gets a default.
        return new CRPAlarmClockInfo(alarm.getAlarm_id().intValue(), alarm.getHour(), alarm.getMinute(),
                repeat != null ? repeat : 0, alarm.getSwitchOn());
    }
}
