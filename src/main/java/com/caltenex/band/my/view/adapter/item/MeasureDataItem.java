/*
 * Fills a measure card with the newest stored value of its type and the time it was taken. bind
 * takes the DAO session and, by itemType, queries the matching table through latest, which sorts
 * by a date property in descending order and keeps one row; types 17 and 19 go through
 * HeartRateDaoOperation instead. show then writes the value and date texts, or the blank
 * placeholder when nothing was found. The sport types also set the card title from SPORT_NAMES.
 */
package com.caltenex.band.my.view.adapter.item;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.util.DistanceFormatter;
import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.ActiveHeartRate;
import com.caltenex.band.my.model.db.BloodOxygen;
import com.caltenex.band.my.model.db.BloodPressure;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.model.db.GpsRun;
import com.caltenex.band.my.model.db.HeartRate;
import com.caltenex.band.my.model.db.MovementHeartRate;
import com.caltenex.band.my.model.db.OnceHeartRate;
import com.caltenex.band.my.model.db.greendao.ActiveHeartRateDao;
import com.caltenex.band.my.model.db.greendao.BloodOxygenDao;
import com.caltenex.band.my.model.db.greendao.BloodPressureDao;
import com.caltenex.band.my.model.db.greendao.DaoSession;
import com.caltenex.band.my.model.db.greendao.EcgDao;
import com.caltenex.band.my.model.db.greendao.GpsRunDao;
import com.caltenex.band.my.model.db.greendao.MovementHeartRateDao;
import com.caltenex.band.my.model.db.greendao.OnceHeartRateDao;
import com.caltenex.band.my.model.db.operation.HeartRateDaoOperation;
import com.caltenex.band.my.util.DateFormatter;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

/**
 * Measure cards (4, 5, 6, 16, 17/19, 18, 32 and the sports 48..59): the latest stored value and
 * when it was taken.
 */
class MeasureDataItem extends BandDataItem {

    /**
     * Indexed by itemType minus 48, so its twelve entries match types 48 to 59 and their order
     * matters.
     */
    private static final int[] SPORT_NAMES = {R.string.run, R.string.walk, R.string.biking,
            R.string.rope_skipping, R.string.badminton, R.string.basketball, R.string.football,
            R.string.swim, R.string.mountaineering, R.string.tennis, R.string.rugby, R.string.golf};

    private final int itemType;

    MeasureDataItem(Context context, BaseViewHolder helper, int itemType) {
        super(context, helper);
        this.itemType = itemType;
    }

    @Override
    public void bind() {
        DaoSession session = DatabaseSessionHolder.getInstance().getSession();
        // The leading space separates the number from the unit label.
        String bpm = " " + context.getString(R.string.label_bpm);
        switch (itemType) {
            case 4:
                // The sbp and dbp values fill the blood_pressure_data format, and the mmhg label
                // is then appended after a space.
                BloodPressure bloodPressure = latest(session.getBloodPressureDao().queryBuilder(), BloodPressureDao.Properties.Date);
                show(bloodPressure == null ? null : context.getString(R.string.blood_pressure_data,
                        String.valueOf(bloodPressure.getSbp()), String.valueOf(bloodPressure.getDbp()))
                        + " " + context.getString(R.string.label_mmhg), bloodPressure == null ? null : bloodPressure.getDate());
                break;
            case 5:
                BloodOxygen bloodOxygen = latest(session.getBloodOxygenDao().queryBuilder(), BloodOxygenDao.Properties.Date);
                // The percent unit is appended with no space.
                show(bloodOxygen == null ? null : bloodOxygen.getBloodOxygen() + context.getString(R.string.precent_unit),
                        bloodOxygen == null ? null : bloodOxygen.getDate());
                break;
            case 6:
                Ecg ecg = latest(session.getEcgDao().queryBuilder(), EcgDao.Properties.Date);
                // The HRV label comes before the value, separated by a space.
                show(ecg == null ? null : context.getString(R.string.label_hrv) + " " + ecg.getHeartRateVariability(),
                        ecg == null ? null : ecg.getDate());
                break;
            case 16:
                // Active heart rate is ordered by EndDate and shows that end date.
                ActiveHeartRate activeHeartRate = latest(session.getActiveHeartRateDao().queryBuilder(), ActiveHeartRateDao.Properties.EndDate);
                show(activeHeartRate == null ? null : activeHeartRate.getAverage() + bpm,
                        activeHeartRate == null ? null : activeHeartRate.getEndDate());
                break;
            case 17:
            case 19:
                // Types 17 and 19 do not use latest; they take whatever HeartRateDaoOperation
                // returns for the current Date, and a null result leaves the card blank.
                HeartRate heartRate = new HeartRateDaoOperation().getHeartRateOfDate(new Date());
                show(heartRate == null ? null : heartRate.getAverage() + bpm, heartRate == null ? null : heartRate.getDate());
                break;
            case 18:
                OnceHeartRate onceHeartRate = latest(session.getOnceHeartRateDao().queryBuilder(), OnceHeartRateDao.Properties.Date);
                show(onceHeartRate == null ? null : onceHeartRate.getHeartRate() + bpm,
                        onceHeartRate == null ? null : onceHeartRate.getDate());
                break;
            case 32:
                GpsRun gpsRun = latest(session.getGpsRunDao().queryBuilder(), GpsRunDao.Properties.Date);
                show(gpsRun == null ? null : DistanceFormatter.formatDistance(context, gpsRun.getDistance()),
                        gpsRun == null ? null : gpsRun.getDate());
                break;
            default:
                // Only types 48 to 59 reach here from the factory, giving sports 0 to 11; for
                // example, 52 gives sport 4, the badminton entry.
                int sport = itemType - 48;
                helper.setText(R.id.tv_item_title, SPORT_NAMES[sport]);
                // Only movement records of this sport's type are considered, and the newest is
                // picked by StartTime.
                MovementHeartRate movement = latest(session.getMovementHeartRateDao().queryBuilder()
                        .where(MovementHeartRateDao.Properties.Type.eq(sport)), MovementHeartRateDao.Properties.StartTime);
                // Minutes are whole numbers from integer division: a start and end 1,530,000 ms
                // apart give 25.
                show(movement == null ? null : context.getString(R.string.activity_time,
                                String.valueOf((movement.getEndTime() - movement.getStartTime()) / 60000)),
                        movement == null ? null : new Date(movement.getStartTime()));
                break;
        }
    }

    /**
     * No record shows the blank placeholder in both texts.
     */
    private void show(String value, Date date) {
        // Value and date are blanked independently, though every caller passes both as null or
        // both as set.
        String dataBlank = context.getString(R.string.data_blank);
        helper.setText(R.id.tv_item_value, value == null ? dataBlank : value);
        // The date always uses the 24-hour pattern, unlike the history rows, which follow the band
        // clock.
        helper.setText(R.id.tv_item_date, date == null ? dataBlank
                : DateFormatter.format(date, context.getString(R.string.month_day_unit_format) + " "
                + context.getString(R.string.hour_minute_format_24)));
    }

    private static <T> T latest(QueryBuilder<T> queryBuilder, Property order) {
        // orderDesc and limit change the given builder, so each call passes in a fresh one from
        // its DAO.
        List<T> records = queryBuilder.orderDesc(order).limit(1).list();
        // No rows yields null, which every caller turns into the blank placeholder.
        return records.isEmpty() ? null : records.get(0);
    }
}
