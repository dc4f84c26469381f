/*
 * Fills the step screen for a selected date. refresh first reads that day's Step and shows its
 * count, its calories and a percentage/increase summary. It then loads the past and the following
 * seven days of steps to show per-weekday calories with a week total, and a seven-slot completion
 * chart. All results go to StepDataView, which setView must supply before refresh; destroy clears
 * it.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.model.db.operation.StepDaoOperation;
import com.caltenex.band.my.ui.StepDataView;
import com.caltenex.band.my.ui.util.StepCompletion;
import com.caltenex.band.my.ui.util.StepStatistics;
import com.caltenex.band.my.util.ActivityUtils;
import com.caltenex.band.my.util.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepDataPresenter implements BasePresenter {

    /**
     * 手环步数转卡路里数值小于此值时显示为 0
     */
    private static final int MIN_VALID_CALORIES = 10;
    private static final int DEFAULT_TYPE = 1;

    private StepDataView stepView;
    /**
     * Taken once from the StepDaoOperation singleton when the presenter is built.
     */
    private StepDaoOperation stepDao = StepDaoOperation.getInstance();

    //显示卡路里
    private void showDayCalories(Step step) {
        float calorie = 0;
        if (step != null && step.getSteps() != null) {
            int stepCount = step.getSteps();
            calorie = calculateCalories(stepCount);
        }
        // The cast drops the fraction: 57.8 calories shows as 57.
        stepView.showDayCalories((int) calorie);
    }

    /**
     * 显示一周的卡路里总数和每天的卡路里
     */
    private void showWeekCalories(List<Step> allSteps, Date selectedDate) {
        // Past steps alone cover only days up to the selected one; the future load adds later days
        // so every weekday of the selected week can be filled.
        allSteps.addAll(loadFutureSteps(selectedDate));

        int[] steps = mapStepsToWeekDays(allSteps, selectedDate);

        int totalCalorie = 0;
        List<Float> calories = new ArrayList<>();
        for (int step : steps) {
            float calorie = calculateCalories(step);
            // The compound add truncates to int after each day: 10.6 then 12.7 give 10, then 22,
            // not 23.
            totalCalorie += calorie;
            calories.add(calorie);
        }
        stepView.showWeekTotalCalories(totalCalorie);
        stepView.showWeekCalories(calories);
    }

    //选取步数，绘制图片
    private void loadWeekSteps(Date selectedDate) {
        // One list feeds both calls. Keep showWeekCalories first, since it extends the list that
        // showWeekChart reads.
        List<Step> steps = loadPastSteps(selectedDate);
        showWeekCalories(steps, selectedDate);
        showWeekChart(steps, selectedDate);
    }

    //加载选中日期的运动数据
    private void loadDayData(Date selectedDate) {
        Step selectedStep = stepDao.getSpecificDateStep(selectedDate);
        showDayStep(selectedDate, selectedStep);
        showDayCalories(selectedStep);
        showStepSummary(selectedStep);
    }

    public void setView(StepDataView view) {
        this.stepView = view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        stepView = null;
    }

    /** 刷新界面 */
    public void refresh(Date selectedDate) {
        loadDayData(selectedDate);
        loadWeekSteps(selectedDate);
    }

    //显示选中日期的数据
    private void showDayStep(Date selectedDate, Step step) {
        stepView.showDayStep(step, selectedDate);
    }

    //显示表格图
    private void showWeekChart(List<Step> steps, Date selectedDate) {
        // Holds seven completion values from StepCompletion, despite the array name; days with no
        // step stay 0.
        float[] calories = new float[7];
        for (Step step : steps) {
            if (step == null) {
                continue;
            }

            int index = DateFormatter.getDaysBetween(step.getDate(), selectedDate);
            if (index >= 0 && index < 7) {
                // Offset 0 lands in the last slot and offset 6 in the first, so the chart runs
                // oldest to the selected day: a step 2 days apart goes to slot 4.
                calories[7 - index - 1] = StepCompletion.getCompletion(step);
            } else {
                // The first step whose offset is outside 0..6 ends the loop, so steps after it in
                // the list are not read.
                break;
            }
        }

        List<Float> weekCalories = new ArrayList<>();
        for (float calorie : calories) {
            weekCalories.add(calorie);
        }

        stepView.showWeekCompletion(weekCalories, selectedDate);
    }

    //显示步数统计
    private void showStepSummary(Step selectedStep) {
        int daySteps = 0;
        if (selectedStep != null && selectedStep.getSteps() != null ) {
            daySteps = selectedStep.getSteps();
        }

        // A missing step or count reaches StepStatistics as 0 steps.
        int percentage = StepStatistics.getPercentage(daySteps);
        int increased = StepStatistics.getIncreased(daySteps);
        stepView.showStepSummary(percentage, increased);
    }

    /**
     * Only steps in the same week as selectedDate are kept. Each one is placed at getDayOfWeek
     * minus one, which must fall in 0..6. A later entry for the same weekday overwrites an earlier
     * one. A step with no count counts 0.
     */
    private int[] mapStepsToWeekDays(List<Step> steps, Date selectedDate) {
        int[] stepCounts = new int[7];
        for (int i = 0; i < steps.size(); i++) {
            Step step = steps.get(i);
            if (step == null) {
                continue;
            }

            Date date = step.getDate();
            if (DateFormatter.isSameWeek(date, selectedDate)) {
                int index = DateFormatter.getDayOfWeek(date) - 1;
                int count = step.getSteps() != null ? step.getSteps() : 0;
                stepCounts[index] = count;
            }
        }
        return stepCounts;
    }

    private List<Step> loadPastSteps(Date endDate) {
        // Asks the DAO for 7 days relative to endDate; the list order it returns decides what
        // showWeekChart reads before its early stop.
        return stepDao.getPartStep(endDate, 7);
    }

    private List<Step> loadFutureSteps(Date startDate) {
        return stepDao.getFutureStep(startDate, 7);
    }


    //步数转卡路里，小于最小值时为 0
    private float calculateCalories(int steps) {
        float calories = ActivityUtils.getCalories(steps);

        // Per the threshold above: 9.5 calories becomes 0 while 10.0 stays 10.0.
        if (calories < MIN_VALID_CALORIES) {
            calories = 0;
        }
        return calories;
    }

}
