/*
 * Receives a list of stored alarms to display; BandAlarmActivity and BandAlarmEditActivity both
 * implement it.
 */
package com.caltenex.band.my.view;

import com.caltenex.band.my.model.db.Alarm;

import java.util.List;

/**
 * The alarm list.
 */
public interface AlarmView {

    void showAlarms(List<Alarm> alarms);
}
