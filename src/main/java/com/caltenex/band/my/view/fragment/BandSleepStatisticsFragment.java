/*
 * Shows the sleep statistics for one date, which newInstance stores in the argument bundle.
 * onCreateView binds the views and registers the fragment with SleepStatisticsPresenter; onInit
 * then fills fixed labels, prepares the quality bar and charts, and only then reads the date and
 * asks the presenter to load. The presenter answers through the SleepStatisticsView methods. These
 * toggle the no-data hint, fill duration and quality figures, draw a stacked seven-day trend,
 * three same-age comparison charts built from fixed provider data, and a heart-rate chart with its
 * figures. Chart setup in onInit comes before loading, so those callbacks find the charts already
 * configured.
 */
package com.caltenex.band.my.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltenex.band.my.R;
import com.caltenex.band.my.BandSettingView.MeasureConfig.HeartRateTextHelper;
import com.caltenex.band.my.BandSettingView.MeasureConfig.LessSleepDataProvider;
import com.caltenex.band.my.BandSettingView.MeasureConfig.EarlySleepDataProvider;
import com.caltenex.band.my.BandSettingView.MeasureConfig.GetUpDataProvider;
import com.caltenex.band.my.BandSettingView.SleepStatisticsView;
import com.caltenex.band.my.chart.HeartRateChartBinder;
import com.caltenex.band.my.chart.SleepQualityBarBinder;
import com.caltenex.band.my.presenter.SleepStatisticsPresenter;
import com.caltenex.band.my.model.db.Sleep;
import com.caltenex.band.my.summary.SleepSummaryBinder;
import com.caltenex.band.my.view.component.chart.CrpBarChart;
import com.caltenex.band.my.view.component.chart.formatter.DateXAxisFormatter;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

import java.util.Date;
import java.util.List;

/**
 * fragment - 睡眠数据
 */
public class BandSleepStatisticsFragment extends BaseFragement implements SleepStatisticsView {
    /**
     * Upper value of the seven-day trend chart; the comparison charts get their own maxima (32,
     * 35, 32) in onInit.
     */
    private static final int maxChartValue = 1000;

    /**
     * ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The three detail sections below swap with noDataHint in showSleepDataState.
     */
    @BindView(R.id.sleep_degree_view)
    LinearLayout sleepDegreeView;
    @BindView(R.id.sleep_time_distribute_view)
    LinearLayout sleepTimeDistributeView;
    @BindView(R.id.sleep_time_segment_view)
    RelativeLayout sleepTimeSegmentView;
    @BindView(R.id.no_data_hint)
    LinearLayout noDataHint;
    @BindView(R.id.sleep_early_same_group_compared_chart)
    CrpBarChart sleepEarlySameGroupComparedChart;
    @BindView(R.id.less_sleep_same_group_compared_chart)
    CrpBarChart lessSleepSameGroupComparedChart;
    @BindView(R.id.get_up_same_group_compared_chart)
    CrpBarChart getUpSameGroupComparedChart;
    @BindView(R.id.last_7day_sleep_trend_chart)
    CrpBarChart last7DaySleepTrendChart;
    @BindView(R.id.heart_rate_chart)
    CrpBarChart heartRateChart;
    @BindView(R.id.tv_sync_date)
    TextView tvSyncDate;

    @BindView(R.id.sleep_time_distributed_bar)
    SegmentedBarView sleepTimeDistributedBar;
    @BindView(R.id.tv_start_sleep_time)
    TextView tvStartSleepTime;
    @BindView(R.id.tv_stop_sleep_time)
    TextView tvStopSleepTime;

    @BindView(R.id.sleep_quality_slider_bar)
    SegmentedBarView sleepQualitySliderBar;
    @BindView(R.id.tv_sleep_quality)
    TextView tvSleepQuality;

    @BindView(R.id.tv_data_type)
    TextView tvDataType;
    /**
     * The date part views double as total-sleep hours and minutes; initSleepTimeLabels sets their
     * units and colour.
     */
    @BindView(R.id.tv_date_first_part)
    TextView tvSleepTimeHour;
    @BindView(R.id.tv_date_first_part_unit)
    TextView tvDateFirstPartUnit;
    @BindView(R.id.tv_date_second_part)
    TextView tvSleepTimeMinute;
    @BindView(R.id.tv_date_second_part_unit)
    TextView tvDateSecondPartUnit;
    @BindView(R.id.tv_restful_hour)
    TextView tvRestfulHour;
    @BindView(R.id.tv_restful_minute)
    TextView tvRestfulMinute;
    @BindView(R.id.tv_light_hour)
    TextView tvLightHour;
    @BindView(R.id.tv_light_minute)
    TextView tvLightMinute;
    @BindView(R.id.tv_awake_hour)
    TextView tvAwakeHour;
    @BindView(R.id.tv_awake_minute)
    TextView tvAwakeMinute;

    @BindView(R.id.tv_stop_measure_time)
    TextView tvStopMeasureTime;
    @BindView(R.id.tv_start_measure_time)
    TextView tvStartMeasureTime;

    @BindView(R.id.tv_sleep_early_same_age_gender)
    TextView tvSleepEarlySameAgeGender;
    @BindView(R.id.tv_sleep_early_compared_percentage)
    TextView tvSleepEarlyComparedPercent;
    @BindView(R.id.tv_get_up_same_age_gender)
    TextView tvGetUpSameAgeGender;
    @BindView(R.id.tv_get_up_compared_percentage)
    TextView tvGetUpComparedPercent;
    @BindView(R.id.tv_less_sleep_same_age_gender)
    TextView tvLessSleepSameAgeGender;
    @BindView(R.id.tv_less_sleep_compared_percentage)
    TextView tvLessSleepComparedPercent;

    @BindView(R.id.tv_lowest_heart_rate)
    TextView tvLowestHeartRate;
    /**
     * Made visible by showAverageHrView; nothing in this fragment hides it again.
     */
    @BindView(R.id.ll_sleep_average_hr)
    LinearLayout llSleepAverageHr;
    @BindView(R.id.tv_sleep_average_hr)
    TextView tvSleepAverageHr;
    @BindView(R.id.tv_highest_heart_rate)
    TextView tvHighestHeartRate;

    /**
     * Each same-age group gets its visibility straight from the value the presenter passes to the
     * matching show method.
     */
    @BindView(R.id.get_up_same_age_group)
    RelativeLayout getUpSameAgeGroup;
    @BindView(R.id.less_sleep_same_age_group)
    RelativeLayout lessSleepSameAgeGroup;
    @BindView(R.id.sleep_early_same_age_group)
    RelativeLayout sleepEarlySameAgeGroup;

    private SleepStatisticsPresenter sleepPresenter = new SleepStatisticsPresenter();
    /**
     * Styles the quality slider in onInit; showSleepQuality later sets its value directly.
     */
    private SleepQualityBarBinder sleepQualityHelper = new SleepQualityBarBinder();

    private void setupLast7DayChart() {
        // Seven bars, one per day of the trend.
        last7DaySleepTrendChart.setup(7);
        last7DaySleepTrendChart.setMaxValue(maxChartValue);
    }

    private void setupChart(CrpBarChart sleepSameGroupComparedChart, int maxValue) {
        sleepSameGroupComparedChart.setup(7);
        sleepSameGroupComparedChart.setMaxValue(maxValue);
        // A null formatter leaves the comparison charts without date labels. The trend chart gets
        // its date formatter later in showLast7DayTrend.
        sleepSameGroupComparedChart.setXAxisValueFormatter(null);
    }

    private void initSleepQualityBar() {
        sleepQualityHelper.bindBar(getContext(), sleepQualitySliderBar);
    }


    private void showLast7DayTrend(List<Float> lowCountList, List<Float> highCountList, Date statisticsDate) {
        // A new formatter is built for each trend, so the day labels follow the statistics date of
        // that call.
        last7DaySleepTrendChart.setXAxisValueFormatter(new DateXAxisFormatter(getContext(), statisticsDate));

        int lowColor = ContextCompat.getColor(getContext(), R.color.color_restful_bar_bg);
        int highColor = ContextCompat.getColor(getContext(), R.color.color_light_bar_bg);
        // Restful counts stack under light counts. lowColor also goes in the slot where
        // setupComparedChart passes its highlight colour.
        int[] stackColors = {lowColor, highColor};
        last7DaySleepTrendChart.showBars(false,
                stackColors,
                lowColor,
                lowCountList,
                highCountList);
    }

    private void initSleepTimeLabels() {
        tvDataType.setText(getString(R.string.total_sleep));

        tvDateFirstPartUnit.setText(getString(R.string.hour));
        tvDateSecondPartUnit.setText(getString(R.string.minute));

        // Hours and minutes of total sleep share the sleep text colour.
        int hourTextColor = ContextCompat.getColor(getContext(), R.color.color_sleep_text);
        tvSleepTimeHour.setTextColor(hourTextColor);
        tvSleepTimeMinute.setTextColor(hourTextColor);
    }

    private void loadStatisticsDate() {
        // Reads the key that newInstance writes, so the fragment must be created through
        // newInstance with that argument bundle.
        Date statisticsDate = (Date) getArguments().getSerializable("statistics_date");
        sleepPresenter.loadStatistics(statisticsDate);
    }

    public static BandSleepStatisticsFragment newInstance(Date statisticsDate) {
        BandSleepStatisticsFragment sleepStatisticsFragment = new BandSleepStatisticsFragment();
        Bundle args = new Bundle();
        // The key must match the one read in loadStatisticsDate.
        args.putSerializable("statistics_date", statisticsDate);
        sleepStatisticsFragment.setArguments(args);
        return sleepStatisticsFragment;
    }

    private void initSameAgeGroupText() {
        String sameAgeGroup = getString(R.string.compared_same_age_group);
        tvSleepEarlySameAgeGender.setText(sameAgeGroup);
        tvGetUpSameAgeGender.setText(sameAgeGroup);
        tvLessSleepSameAgeGender.setText(sameAgeGroup);
    }

    @Override
    public void showLowestHeartRate(int lowestHeartRate) {
        HeartRateTextHelper.showHeartRate(getContext(), tvLowestHeartRate, lowestHeartRate);
    }

    @Override
    public void showSleepDurations(int restfulDuration, int lightDuration, int awakeDuration) {
        // Each duration is split by the binder into an hour view and a minute view, for the
        // restful, light and awake phases in turn.
        SleepSummaryBinder.bindSleepMinutes(getContext(), restfulDuration, tvRestfulHour, tvRestfulMinute);

        SleepSummaryBinder.bindSleepMinutes(getContext(), lightDuration, tvLightHour, tvLightMinute);

        SleepSummaryBinder.bindSleepMinutes(getContext(), awakeDuration, tvAwakeHour, tvAwakeMinute);
    }

    @Override
    public void showAverageHeartRate(int averageHeartRate) {
        HeartRateTextHelper.showHeartRate(getContext(), tvSleepAverageHr, averageHeartRate);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sleep_statistics, container, false);
        unbinder = ButterKnife.bind(this, view);

        sleepPresenter.setView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showAverageHrView() {
        llSleepAverageHr.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSleepQuality(int sleepQuality) {
        String qualityText;
        // Zero or less counts as no score. For example, 0 shows the data_blank text and sets the
        // bar to -1, while 85 shows "85" and sets the bar to 85.
        int qualityValue = -1;
        if (sleepQuality > 0) {
            qualityText = String.valueOf(sleepQuality);
            qualityValue = sleepQuality;
        } else {
            qualityText = getString(R.string.data_blank);
        }

        tvSleepQuality.setText(qualityText);
        sleepQualitySliderBar.setValue(qualityValue);
    }

    @Override
    public void showHighestHeartRate(int highestHeartRate) {
        HeartRateTextHelper.showHeartRate(getContext(), tvHighestHeartRate, highestHeartRate);
    }

    /**
     * Every bar uses one colour; selectColor marks the bar chosen by data.
     */
    private void setupComparedChart(CrpBarChart sleepSameGroupComparedChart, int data, List<Float> sleepSameAgeGroupData) {
        int barColor = ContextCompat.getColor(getContext(), R.color.color_sleep_same_age_group_bar_bg);
        int selectColor = ContextCompat.getColor(getContext(), R.color.color_sleep_same_age_group_bar_high_light_bg);
        int[] totalColors = {barColor};
        sleepSameGroupComparedChart.showBars(false, totalColors, selectColor, sleepSameAgeGroupData);
        sleepSameGroupComparedChart.setMarkerView(18);
        // The presenter's value decides which bar is highlighted; this runs after the bars are
        // shown.
        sleepSameGroupComparedChart.selectBar(data);
    }

    private void showSleepDataState(boolean existSleepData) {
        // The hint and the three sections are always shown opposite to each other.
        if (existSleepData) {
            noDataHint.setVisibility(View.GONE);
            sleepDegreeView.setVisibility(View.VISIBLE);
            sleepTimeDistributeView.setVisibility(View.VISIBLE);
            sleepTimeSegmentView.setVisibility(View.VISIBLE);
        } else {
            noDataHint.setVisibility(View.VISIBLE);
            sleepDegreeView.setVisibility(View.GONE);
            sleepTimeDistributeView.setVisibility(View.GONE);
            sleepTimeSegmentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        // Labels and the quality bar are set up before the charts, and chart setup comes before
        // loading, so presenter callbacks find every view prepared.
        initSleepTimeLabels();
        initSleepQualityBar();

        setupLast7DayChart();
        // The early-sleep and less-sleep charts use 32 as their maximum value and the get-up chart
        // uses 35.
        setupChart(sleepEarlySameGroupComparedChart, 32);
        setupChart(getUpSameGroupComparedChart, 35);
        setupChart(lessSleepSameGroupComparedChart, 32);

        initSameAgeGroupText();
        // Runs last; the presenter's callbacks start from here.
        loadStatisticsDate();
    }

    @Override
    public void showSyncDate(Sleep sleep) {
        String dateFormat = getString(R.string.today_date_format);
        // Fills the sync date and the total-sleep hours and minutes at the top of the screen from
        // the same Sleep record.
        SleepSummaryBinder.bindSleepSummary(getContext(),
                dateFormat,
                sleep,
                tvSyncDate,
                tvSleepTimeHour,
                tvSleepTimeMinute, false);
    }

    @Override
    public void showGetUpSameAge(int getUpSameAgeGroupVisibility, int data, int comparedPercent) {
        // Visibility is applied first. The chart and percentage are filled only when VISIBLE, so
        // GONE or INVISIBLE leaves earlier content in place.
        getUpSameAgeGroup.setVisibility(getUpSameAgeGroupVisibility);
        if (getUpSameAgeGroupVisibility == View.VISIBLE) {
            // The comparison bars come from fixed provider data, not from the user's records.
            List<Float> sameAgeGroupData = GetUpDataProvider.getData();
            setupComparedChart(getUpSameGroupComparedChart, data, sameAgeGroupData);

            SleepSummaryBinder.bindPercent(getContext(), tvGetUpComparedPercent, comparedPercent);
        }
    }

    @Override
    public void showSleepData(Sleep sleep) {
        boolean existSleepData = true;
        // A null record or a record without detail counts as no data. The no-data hint is shown
        // and the time distribution is skipped.
        if (sleep == null || sleep.getDetail() == null) {
            existSleepData = false;
        }

        showSleepDataState(existSleepData);

        if (!existSleepData) {
            return;
        }

        showSleepTimeDistribution(sleep);
    }

    private void showSleepTimeDistribution(Sleep sleep) {
        // Draws the segmented bar of sleep phases and the start and end times of the night.
        SleepSummaryBinder.bindSleepDistribution(getContext(),
                sleep,
                sleepTimeDistributedBar,
                tvStartSleepTime,
                tvStopSleepTime, true);
    }

    @Override
    public void showSleepTrend(List<Float> lowCountList, List<Float> highCountList, Date statisticsDate) {
        // Just forwards to the trend drawing, which formats labels from statisticsDate.
        showLast7DayTrend(lowCountList, highCountList, statisticsDate);
    }

    @Override
    public void showEarlySameAge(int sleepEarlySameAgeGroupVisibility, int data, int comparedPercent) {
        sleepEarlySameAgeGroup.setVisibility(sleepEarlySameAgeGroupVisibility);

        // Same pattern as the get-up group: the chart is filled only when the group is visible.
        if (sleepEarlySameAgeGroupVisibility == View.VISIBLE) {
            List<Float> sameAgeGroupData = EarlySleepDataProvider.getData();
            setupComparedChart(sleepEarlySameGroupComparedChart, data, sameAgeGroupData);

            SleepSummaryBinder.bindPercent(getContext(), tvSleepEarlyComparedPercent, comparedPercent);
        }
    }

    @Override
    public void showLessSleepSameAge(int lessSleepSameAgeGroupVisibility, int data, int comparedPercent) {
        lessSleepSameAgeGroup.setVisibility(lessSleepSameAgeGroupVisibility);
        // Same pattern again, using the less-sleep provider data and chart.
        if (lessSleepSameAgeGroupVisibility == View.VISIBLE) {
            List<Float> sameAgeGroupData = LessSleepDataProvider.getData();
            setupComparedChart(lessSleepSameGroupComparedChart, data, sameAgeGroupData);

            SleepSummaryBinder.bindPercent(getContext(), tvLessSleepComparedPercent, comparedPercent);
        }
    }

    @Override
    public void showHeartRateChart(List<Integer> heartRateData, int lowestHrValue, int highestHrValue) {
        // A new binder is built on every call and not kept. bindChart runs before the data and the
        // range are applied.
        HeartRateChartBinder heartRateHelper = new HeartRateChartBinder(getContext(), heartRateChart);
        heartRateHelper.bindChart();
        heartRateHelper.bindHeartRates(heartRateData);
        heartRateHelper.setHeartRateRange(lowestHrValue, highestHrValue);
    }

    @Override
    public void showMeasureTime(String firstMeasureTime, String lastMeasureTime) {
        // The times arrive already formatted and are shown as given.
        tvStartMeasureTime.setText(firstMeasureTime);
        tvStopMeasureTime.setText(lastMeasureTime);
    }

}
