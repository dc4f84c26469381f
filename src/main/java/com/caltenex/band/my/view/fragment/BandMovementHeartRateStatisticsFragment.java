/*
 * Shows one sport session's heart rate. loadSession picks the record by id, or the newest one of a
 * sport. onInit then writes the session times, fills the chart and the summary, and calls
 * loadDaySamples to cut samples out of the day's series when the session stored none.
 * showHeartRates scales each zone's sample count by the minutes one sample spans. All of this runs
 * once in onInit, on views bound in onCreateView, and onDestroyView releases them.
 */
package com.caltenex.band.my.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltenex.band.my.BandSettingView.MeasureConfig.HeartRateTextHelper;
import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.converter.HeartRateZoneIndexer;
import com.caltenex.band.my.chart.HeartRateChartBinder;
import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.HeartRate;
import com.caltenex.band.my.model.db.MovementHeartRate;
import com.caltenex.band.my.model.db.greendao.MovementHeartRateDao;
import com.caltenex.band.my.model.db.helper.HeartRateSaveHelper;
import com.caltenex.band.my.model.db.operation.HeartRateDaoOperation;
import com.caltenex.band.my.util.DateFormatter;
import com.caltenex.band.my.view.component.chart.CrpBarChart;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The heart rate of one sport session recorded on the band: the stored record of the id, or the
 * latest session of the sport (measure data type 48 + sport type; 64, "more sports": of any sport).
 * A session stored without its own samples takes them from the day's 24-hour series.
 */
public class BandMovementHeartRateStatisticsFragment extends BaseFragement {

    /**
     * Subtracted from the measure data type to get the stored sport Type: measure type 50 selects
     * Type 2.
     */
    private static final int SPORT_TYPE_BASE = 48;
    /**
     * With this measure type the query takes the newest session of any sport and only requires a
     * non-null Type.
     */
    private static final int MORE_SPORTS = 64;
    private static final long MINUTE_MS = 60 * 1000L;
    private static final int DAY_MINUTES = 24 * 60;

    Unbinder unbinder;

    @BindView(R.id.tv_movement_time)
    TextView tvMovementTime;
    @BindView(R.id.heart_rate_chart)
    CrpBarChart heartRateChart;
    @BindView(R.id.tv_chart_start_time)
    TextView tvChartStartTime;
    @BindView(R.id.tv_chart_end_time)
    TextView tvChartEndTime;
    @BindView(R.id.tv_average_heart_rate)
    TextView tvAverageHeartRate;
    @BindView(R.id.tv_max_heart_rate)
    TextView tvMaxHeartRate;
    @BindView(R.id.tv_min_heart_rate)
    TextView tvMinHeartRate;
    @BindView(R.id.tv_zone_light)
    TextView tvZoneLight;
    @BindView(R.id.tv_zone_weight)
    TextView tvZoneWeight;
    @BindView(R.id.tv_zone_aerobic)
    TextView tvZoneAerobic;
    @BindView(R.id.tv_zone_anaerobic)
    TextView tvZoneAnaerobic;
    @BindView(R.id.tv_zone_max)
    TextView tvZoneMax;

    public static BandMovementHeartRateStatisticsFragment newInstance(long statisticsId, int measureDataType) {
        BandMovementHeartRateStatisticsFragment fragment = new BandMovementHeartRateStatisticsFragment();
        Bundle args = new Bundle();
        args.putLong("statistics_id", statisticsId);
        args.putInt("measure_data_type", measureDataType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_band_movement_heart_rate_statistics, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // An id of -1, which is also the default when the argument is absent, skips the key lookup
        // and falls back to the newest-session query.
        MovementHeartRate session = loadSession(getArguments().getLong("statistics_id", -1),
                getArguments().getInt("measure_data_type"));
        // With no session the time line reads no data, and the summary gets an empty list with 0
        // minutes per sample, so every zone reads 0 minutes.
        if (session == null) {
            tvMovementTime.setText(getString(R.string.label_no_statistics_data));
            showHeartRates(new ArrayList<Integer>(), 0);
            return;
        }
        String timeFormat = getString(R.string.hour_minute_format_24);
        Date start = new Date(session.getStartTime());
        Date end = new Date(session.getEndTime());
        tvMovementTime.setText(getString(R.string.movement_time_format,
                DateFormatter.format(start, getString(R.string.today_date_format)),
                DateFormatter.format(start, timeFormat), DateFormatter.format(end, timeFormat)));
        tvChartStartTime.setText(DateFormatter.format(start, timeFormat));
        tvChartEndTime.setText(DateFormatter.format(end, timeFormat));

        List<Integer> heartRates = HeartRateSaveHelper.formatHeartRate(session.getHeartRate());
        if (heartRates.isEmpty()) {
            heartRates = loadDaySamples(session);
        }
        // Whole minutes, truncated: a session of 30 minutes 50 seconds counts as 30.
        int minutes = (int) ((session.getEndTime() - session.getStartTime()) / MINUTE_MS);
        HeartRateChartBinder binder = new HeartRateChartBinder(getContext(), heartRateChart);
        binder.bindChart();
        // The marker gets the start as minutes after local midnight and the session length in
        // minutes.
        binder.setMarker(minuteOfDay(session.getStartTime()), minutes);
        binder.bindHeartRates(heartRates);
        // Minutes per sample: 30 minutes over 6 samples gives 5, so a zone holding 2 samples reads
        // 10 minutes. With no samples, 0 is passed instead of dividing by zero.
        showHeartRates(heartRates, heartRates.isEmpty() ? 0 : (float) minutes / heartRates.size());
    }

    private MovementHeartRate loadSession(long statisticsId, int measureDataType) {
        MovementHeartRateDao dao = DatabaseSessionHolder.getInstance().getSession().getMovementHeartRateDao();
        // Any non-negative id is a primary-key lookup, which yields null when no row has that key.
        if (statisticsId >= 0) {
            return dao.load(statisticsId);
        }
        // Sorted newest first by StartTime and limited to one row, so only the latest matching
        // session is read.
        List<MovementHeartRate> sessions = dao.queryBuilder()
                .where(measureDataType == MORE_SPORTS ? MovementHeartRateDao.Properties.Type.isNotNull()
                        : MovementHeartRateDao.Properties.Type.eq(measureDataType - SPORT_TYPE_BASE))
                .orderDesc(MovementHeartRateDao.Properties.StartTime)
                .limit(1)
                .list();
        return sessions.isEmpty() ? null : sessions.get(0);
    }

    /**
     * The samples of the session's day that fall between its start and end.
     */
    private List<Integer> loadDaySamples(MovementHeartRate session) {
        List<Integer> samples = new ArrayList<>();
        HeartRate day = new HeartRateDaoOperation().getHeartRateOfDate(new Date(session.getStartTime()));
        if (day == null) {
            return samples;
        }
        List<Integer> daySeries = HeartRateSaveHelper.formatHeartRate(day.getHeartRate());
        if (daySeries.isEmpty()) {
            return samples;
        }
        int startMinute = minuteOfDay(session.getStartTime());
        // The end is capped at 1440, so a session running past midnight stops at the end of this
        // day's series.
        int endMinute = Math.min(DAY_MINUTES,
                startMinute + (int) ((session.getEndTime() - session.getStartTime()) / MINUTE_MS));
        // Minutes map onto the series in proportion to its length: with 288 samples, a start at
        // 08:00 (minute 480) gives index 96.
        int from = startMinute * daySeries.size() / DAY_MINUTES;
        // The end index rounds up and is capped at the series size. A 30-minute session from 08:00
        // ends at minute 510, which gives index 102, so indices 96 to 101 are taken.
        int to = Math.min(daySeries.size(), (endMinute * daySeries.size() + DAY_MINUTES - 1) / DAY_MINUTES);
        // Math.max stops the range from running backwards when the end lies before the start,
        // which gives an empty list rather than a subList exception. The samples go into their own
        // list, not a view of the day series.
        samples.addAll(daySeries.subList(from, Math.max(from, to)));
        return samples;
    }

    private static int minuteOfDay(long time) {
        // Local time in the default time zone: 14:05 gives 845.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /**
     * Average, highest, lowest and the minutes in each zone; empty (0) samples are left out.
     */
    private void showHeartRates(List<Integer> heartRates, float sampleMinutes) {
        // Index 0 is the average, 1 the lowest and 2 the highest; indices 3 to 7 are the sample
        // counts of the five zones, in the order of zoneViews.
        int[] summary = HeartRateZoneIndexer.summarize(heartRates);
        HeartRateTextHelper.showHeartRate(getContext(), tvAverageHeartRate, summary[0]);
        HeartRateTextHelper.showHeartRate(getContext(), tvMaxHeartRate, summary[2]);
        HeartRateTextHelper.showHeartRate(getContext(), tvMinHeartRate, summary[1]);
        TextView[] zoneViews = {tvZoneLight, tvZoneWeight, tvZoneAerobic, tvZoneAnaerobic, tvZoneMax};
        for (int i = 0; i < zoneViews.length; i++) {
            // Math.round gives whole minutes: 3 samples at 2.5 minutes each read 8.
            zoneViews[i].setText(getString(R.string.zone_minutes_format, Math.round(summary[3 + i] * sampleMinutes)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; they are null afterwards, so nothing may touch them after this
        // call.
        unbinder.unbind();
    }
}
