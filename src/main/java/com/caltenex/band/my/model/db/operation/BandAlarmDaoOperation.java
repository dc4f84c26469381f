/*
 * Reads and writes alarm rows. The AlarmDao is fetched from the shared session holder on each
 * call, and the class keeps no state.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.Alarm;
import com.caltenex.band.my.model.db.greendao.AlarmDao;

import java.util.List;

/**
 * The band's alarms, keyed by the band's alarm id.
 */
public class BandAlarmDaoOperation {

    private AlarmDao dao() {
        return DatabaseSessionHolder.getInstance().getSession().getAlarmDao();
    }

    public List<Alarm> getAllAlarm() {
        return dao().queryBuilder().orderAsc(AlarmDao.Properties.Alarm_id).list();
    }

    /**
     * Inserts the alarm, or replaces the stored one of the same alarm id.
     */
    public void updateAlarm(Alarm alarm) {
        // No lookup comes first, so which stored row is replaced depends only on the primary key
        // already set on alarm.
        dao().insertOrReplace(alarm);
    }
}
