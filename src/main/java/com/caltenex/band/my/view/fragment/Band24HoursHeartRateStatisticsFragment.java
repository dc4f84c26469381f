/*
 * Shows one day's heart-rate statistics by acting as the presenter's view. onInit hands the date
 * from the arguments to HeartRatePresenter, which calls back the show methods to fill in the date,
 * the day chart, the average, highest and lowest readings, the zone times and the week chart. Two
 * of these rely on earlier calls through fields: zone times are multiplied by sampleMinutes set in
 * showHeartRateList, and the week chart labels its days from statisticsDate set in showDate. The
 * presenter follows the fragment's resume, pause and destroy.
 */
package com.caltenex.band.my.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltenex.band.my.BandSettingView.MeasureConfig.HeartRateTextHelper;
import com.caltenex.band.my.R;
import com.caltenex.band.my.chart.HeartRateChartBinder;
import com.caltenex.band.my.presenter.HeartRatePresenter;
import com.caltenex.band.my.util.DateFormatter;
import com.caltenex.band.my.view.HeartRateView;
import com.caltenex.band.my.view.component.chart.CrpBarChart;
import com.caltenex.band.my.view.component.chart.formatter.DateXAxisFormatter;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

import java.util.Date;
import java.util.List;

/**
 * The all-day heart rate of a date: the 00:00-24:00 chart, average, highest and lowest, the time
 * in each zone and the daily averages of the 7 days ending at the date.
 */
public class Band24HoursHeartRateStatisticsFragment extends BaseFragement implements HeartRateView {

    private static final int DAY_MINUTES = 24 * 60;

    Unbinder unbinder;

    @BindView(R.id.tv_heart_rate_date)
    TextView tvHeartRateDate;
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
    @BindView(R.id.week_heart_rate_chart)
    CrpBarChart weekHeartRateChart;

    private HeartRatePresenter presenter = new HeartRatePresenter();
    private Date statisticsDate;
    /** Minutes one sample of the day's series stands for; 0 without a series. */
    private int sampleMinutes;

    public static Band24HoursHeartRateStatisticsFragment newInstance(Date statisticsDate) {
        Band24HoursHeartRateStatisticsFragment fragment = new Band24HoursHeartRateStatisticsFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onInit.
        args.putSerializable("statistics_date", statisticsDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_band_24_hours_heart_rate_statistics, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter needs its view before loadHeartRate runs, because the results come back
        // through the show methods.
        presenter.setView(this);
        return view;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        tvChartStartTime.setText(HeartRatePresenter.START_TIME);
        tvChartEndTime.setText(HeartRatePresenter.END_TIME);
        // Seven bars, one per day of the week series, scaled to
        // HeartRateChartBinder.MAX_HEART_RATE.
        weekHeartRateChart.setup(7);
        weekHeartRateChart.setMaxValue(HeartRateChartBinder.MAX_HEART_RATE);
        presenter.loadHeartRate((Date) getArguments().getSerializable("statistics_date"));
    }

    @Override
    public void showDate(Date date) {
        statisticsDate = date;
        tvHeartRateDate.setText(DateFormatter.format(date, getString(R.string.today_date_format)));
    }

    @Override
    public void showAverageHeartRate(int heartRate) {
        HeartRateTextHelper.showHeartRate(getContext(), tvAverageHeartRate, heartRate);
    }

    @Override
    public void showMaxHeartRate(int heartRate) {
        HeartRateTextHelper.showHeartRate(getContext(), tvMaxHeartRate, heartRate);
    }

    @Override
    public void showMinHeartRate(int heartRate) {
        HeartRateTextHelper.showHeartRate(getContext(), tvMinHeartRate, heartRate);
    }

    @Override
    public void showHeartRateList(List<Integer> heartRates) {
        // Spreads the 1440 minutes of the day evenly over the samples with integer division: 288
        // samples give 5 minutes each, while 100 give 14 and the remainder is dropped. A null or
        // empty list keeps 0, so every zone then reads 0 minutes.
        sampleMinutes = heartRates == null || heartRates.isEmpty() ? 0 : DAY_MINUTES / heartRates.size();
        HeartRateChartBinder binder = new HeartRateChartBinder(getContext(), heartRateChart);
        binder.bindChart();
        // The marker range covers the whole day in minutes, from 0 to 1440.
        binder.setMarker(0, DAY_MINUTES);
        binder.bindHeartRates(heartRates);
    }

    @Override
    public void showZoneCounts(int light, int weight, int anaerobic, int aerobic, int max) {
        showZoneTime(tvZoneLight, light);
        showZoneTime(tvZoneWeight, weight);
        showZoneTime(tvZoneAerobic, aerobic);
        showZoneTime(tvZoneAnaerobic, anaerobic);
        showZoneTime(tvZoneMax, max);
    }

    private void showZoneTime(TextView textView, int count) {
        // Counts are samples, not minutes: 12 samples at 5 minutes each show 60 minutes. This
        // reads sampleMinutes, so showHeartRateList must already have run for the same day.
        textView.setText(getString(R.string.zone_minutes_format, count * sampleMinutes));
    }

    @Override
    public void showWeekHeartRates(List<Float> heartRates) {
        int barColor = ContextCompat.getColor(getContext(), R.color.color_heart_rate_light);
        int selectColor = ContextCompat.getColor(getContext(), R.color.color_heart_rate_text);
        // statisticsDate from showDate anchors the axis labels, so showDate must come before this
        // call.
        weekHeartRateChart.setXAxisValueFormatter(new DateXAxisFormatter(getContext(), statisticsDate));
        weekHeartRateChart.showBars(false, new int[]{barColor}, selectColor, heartRates);
        // The last bar, the statistics date itself, starts out selected.
        weekHeartRateChart.selectBar(heartRates.size() - 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter lives until onDestroy, after the views were unbound in onDestroyView.
        presenter.destroy();
    }
}
