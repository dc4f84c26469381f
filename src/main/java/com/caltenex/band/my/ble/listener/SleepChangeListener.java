/*
 * Turns the band's sleep reports into Sleep rows. Each report is dated at the local midnight of
 * its day, the row for that date is deleted and the new one inserted, and the totals are reported
 * through BandSyncHelper. Detail segments keep their type and length and turn their start and end
 * minutes into clock times.
 */
package com.caltenex.band.my.ble.listener;

import com.caltenex.band.my.bean.BandDataEvent;
import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.Sleep;
import com.caltenex.band.my.model.db.greendao.SleepDao;
import com.caltenex.band.my.presenter.BandSyncHelper;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.listener.CRPSleepChangeListener;
import com.caltenex.ble.util.DateUtils;
import com.caltenex.ble.util.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores the nights the band reports, one row per day of waking (dated at its midnight). The
 * detail column is {"detail":[{"type":t,"start":"HH:mm","end":"HH:mm","total":minutes}, ...]} with
 * the SDK's sleep state as type (0 awake, 1 light, 2 deep).
 */
public class SleepChangeListener implements CRPSleepChangeListener {

    @Override
    public void onSleepChange(CRPSleepInfo info) {
        saveSleep(0, info);
    }

    /**
     * timeType 3 is the night before last (woken yesterday), 4 the night before that.
     */
    @Override
    public void onPastSleepChange(int timeType, CRPSleepInfo info) {
        // Maps 3 to 1 and 4 to 2 days back, the offsets saveSleep expects.
        saveSleep(timeType - 2, info);
    }

    /**
     * daysAgo counts back from today: 0 is today's midnight, 1 yesterday's.
     */
    private void saveSleep(int daysAgo, CRPSleepInfo info) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Clearing the time fields makes every report for one day carry the same date, which the
        // delete below matches exactly.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = calendar.getTime();

        Sleep sleep = new Sleep();
        sleep.setDate(date);
        sleep.setDeep(info.getDeepTime());
        sleep.setShallow(info.getLightTime());
        sleep.setDetail(formatDetail(info));

        // The night's earlier row, if any, is replaced.
        SleepDao dao = DatabaseSessionHolder.getInstance().getSession().getSleepDao();
        // Delete then insert keeps one row per date; the delete runs in the database without
        // detaching cached entities.
        dao.queryBuilder().where(SleepDao.Properties.Date.eq(date))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao.insert(sleep);
        BandSyncHelper.report(BandDataEvent.TYPE_SLEEP, "date", DateUtils.formatDate(date, "yyyy-MM-dd"),
                "deep", info.getDeepTime(), "light", info.getLightTime(), "awake", info.getSoberTime());
    }

    private static String formatDetail(CRPSleepInfo info) {
        List<Map<String, Object>> detail = new ArrayList<>();
        // Null details give a detail list that is empty rather than absent.
        if (info.getDetails() != null) {
            for (CRPSleepInfo.DetailBean bean : info.getDetails()) {
                // LinkedHashMap keeps the key order type, start, end, total in the JSON.
                Map<String, Object> segment = new LinkedHashMap<>();
                segment.put("type", bean.getType());
                segment.put("start", formatMinutes(bean.getStartTime()));
                segment.put("end", formatMinutes(bean.getEndTime()));
                segment.put("total", bean.getTotalTime());
                detail.add(segment);
            }
        }
        return JsonUtils.toJson(Collections.singletonMap("detail", detail));
    }

    private static String formatMinutes(int minutesOfDay) {
        // Minutes of the day are split into hour and minute; for example, 450 gives hour 7, minute
        // 30.
        return DateUtils.formatHourMinute(minutesOfDay / 60, minutesOfDay % 60);
    }
}
