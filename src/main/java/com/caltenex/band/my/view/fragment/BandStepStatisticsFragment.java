/*
 * Shows one date's steps. onInit reads the date argument, sizes both charts for seven bars and
 * asks StepDataPresenter to refresh. The presenter answers through the StepDataView methods, which
 * fill the texts and the charts. Each chart gets date labels, a maximum and a highlighted bar.
 * Resume, pause and destroy are passed on to the presenter, which is created with the fragment and
 * given this view once the layout is bound.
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

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.presenter.StepDataPresenter;
import com.caltenex.band.my.ui.StepDataView;
import com.caltenex.band.my.util.DateFormatter;
import com.caltenex.band.my.view.component.chart.CrpBarChart;
import com.caltenex.band.my.view.component.chart.formatter.DateXAxisFormatter;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Steps of a day: steps, calories and the summary, the goal completion of the 7 days ending at the
 * date and the calories of the date's week (Sunday to Saturday).
 */
public class BandStepStatisticsFragment extends BaseFragement implements StepDataView {

    /** Completion is shown in percent; the goal line sits at 100. */
    private static final float GOAL_PERCENT = 100;

    Unbinder unbinder;

    @BindView(R.id.tv_step_date)
    TextView tvStepDate;
    @BindView(R.id.tv_step_count)
    TextView tvStepCount;
    @BindView(R.id.tv_day_calories)
    TextView tvDayCalories;
    @BindView(R.id.tv_step_summary)
    TextView tvStepSummary;
    @BindView(R.id.tv_week_calories)
    TextView tvWeekCalories;
    @BindView(R.id.step_completion_chart)
    CrpBarChart stepCompletionChart;
    @BindView(R.id.step_calories_chart)
    CrpBarChart stepCaloriesChart;

    /**
     * Created with the fragment and kept while the view is recreated; it is destroyed in
     * onDestroy, not in onDestroyView.
     */
    private StepDataPresenter presenter = new StepDataPresenter();
    /**
     * Set in onInit; showWeekCalories reads it to place the week, so it must be set before the
     * presenter calls back.
     */
    private Date statisticsDate;

    public static BandStepStatisticsFragment newInstance(Date statisticsDate) {
        BandStepStatisticsFragment fragment = new BandStepStatisticsFragment();
        Bundle args = new Bundle();
        args.putSerializable("statistics_date", statisticsDate);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_band_step_statistics, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The view is attached right after binding, so presenter callbacks find the text and chart
        // fields already set.
        presenter.setView(this);
        return view;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        statisticsDate = (Date) getArguments().getSerializable("statistics_date");
        // Both charts take seven bars: a week of calories and the seven days of goal completion.
        stepCompletionChart.setup(7);
        stepCaloriesChart.setup(7);
        presenter.refresh(statisticsDate);
    }

    @Override
    public void showDayStep(Step step, Date date) {
        tvStepDate.setText(DateFormatter.format(date, getString(R.string.today_date_format)));
        // A missing record, or a record with null steps, shows the blank-data text instead of a
        // number.
        if (step != null && step.getSteps() != null) {
            tvStepCount.setText(String.valueOf(step.getSteps()));
        } else {
            tvStepCount.setText(getString(R.string.data_blank));
        }
    }

    @Override
    public void showDayCalories(int calories) {
        tvDayCalories.setText(String.valueOf(calories));
    }

    @Override
    public void showStepSummary(int percentage, int increased) {
        tvStepSummary.setText(getString(R.string.step_summary_format, percentage, increased));
    }

    @Override
    public void showWeekTotalCalories(int calories) {
        tvWeekCalories.setText(String.valueOf(calories));
    }

    /**
     * calories run Sunday to Saturday, so the labels end at the week's Saturday; the date's day is
     * highlighted.
     */
    @Override
    public void showWeekCalories(List<Float> calories) {
        Calendar saturday = Calendar.getInstance();
        saturday.setTime(statisticsDate);
        // Calendar numbers Sunday 1 to Saturday 7, so this gives 0 for Sunday and 6 for Saturday,
        // which is the index of the date's bar in the week list.
        int dayIndex = saturday.get(Calendar.DAY_OF_WEEK) - 1;
        // Moves forward to the same week's Saturday: a Wednesday (4) gets 7 - 4 = 3 days added.
        saturday.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - saturday.get(Calendar.DAY_OF_WEEK));

        stepCaloriesChart.setXAxisValueFormatter(new DateXAxisFormatter(getContext(), saturday.getTime()));
        // Collections.max throws on an empty list. The floor of 1 keeps the scale above zero when
        // every day has no calories.
        stepCaloriesChart.setMaxValue(Math.max(1, Collections.max(calories)));
        showBars(stepCaloriesChart, calories, dayIndex);
    }

    @Override
    public void showWeekCompletion(List<Float> completions, Date date) {
        List<Float> percents = new ArrayList<>();
        for (Float completion : completions) {
            // Completion arrives as a fraction of the goal: 0.85 becomes 85 and 1.3 becomes 130.
            percents.add(completion * GOAL_PERCENT);
        }
        stepCompletionChart.setXAxisValueFormatter(new DateXAxisFormatter(getContext(), date));
        // The maximum is at least 100, so the goal line stays in view; a day at 130 stretches the
        // scale to 130.
        stepCompletionChart.setMaxValue(Math.max(GOAL_PERCENT, Collections.max(percents)));
        stepCompletionChart.addLimitLines(ContextCompat.getColor(getContext(), R.color.colorAccent),
                new float[]{GOAL_PERCENT});
        // The last bar is selected, which is the day the seven days end on.
        showBars(stepCompletionChart, percents, completions.size() - 1);
    }

    private void showBars(CrpBarChart chart, List<Float> values, int selected) {
        // Every bar gets the same light teal, and the selected bar gets the primary color.
        int barColor = ContextCompat.getColor(getContext(), R.color.light_teal);
        int selectColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        chart.showBars(false, new int[]{barColor}, selectColor, values);
        chart.selectBar(selected);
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
        // Only the views are released here; the presenter lives on until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
