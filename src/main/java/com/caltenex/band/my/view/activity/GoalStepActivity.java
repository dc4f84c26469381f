/*
 * Shows the step goal screen through StepGoalPresenter. The presenter gets this view first, and
 * then showRecommendSteps and showGoalSteps ask it to fill the hint text and the goal wheel
 * through this class's showRecommendSteps(int) and showGoalStepList. The list given to the wheel
 * is kept so onPause can turn the wheel position back into a step count. Saving happens only while
 * the screen is finishing and the value differs from the stored goal. The presenter is destroyed
 * last.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.user.provider.UserGoalStepProvider;
import com.caltenex.band.my.presenter.StepGoalPresenter;
import com.caltenex.band.my.ui.StepGoalView;
import com.caltenex.band.my.view.activity.base.BaseActivity;

import java.util.Collections;
import java.util.List;

/**
 * The daily step goal on a wheel, with the recommended goal as a hint. A changed goal is saved
 * (stored, posted and sent to the band) when the screen closes.
 */
public class GoalStepActivity extends BaseActivity implements StepGoalView {

    @BindView(R.id.tv_expanded_title)
    TextView tvExpandedTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.wp_goal_steps)
    WheelPicker wpGoalSteps;
    @BindView(R.id.tv_goal_step_hint)
    TextView tvGoalStepHint;
    @BindView(R.id.wp_goal_steps_unit)
    WheelPicker wpGoalStepsUnit;

    /**
     * Gets this view in onCreate before any of its show calls.
     */
    private StepGoalPresenter presenter = new StepGoalPresenter();
    /**
     * The step values shown on the wheel, as Integers; set only by showGoalStepList and read in
     * onPause, so it must be filled before the first pause.
     */
    private List goalStepList;

    public static Intent createIntent(Context context) {
        return new Intent(context, GoalStepActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_step);
        ButterKnife.bind(this);
        presenter.setView(this);

        tvTitle.setText(R.string.goal_step_setting);
        tvExpandedTitle.setText(R.string.goal_step_setting);
        // The unit wheel holds a single entry, the word for steps.
        wpGoalStepsUnit.setData(Collections.singletonList(getString(R.string.steps)));
        presenter.showRecommendSteps();
        presenter.showGoalSteps();
    }

    @Override
    public void showRecommendSteps(int steps) {
        tvGoalStepHint.setText(getString(R.string.goal_step_recommend, steps));
    }

    @Override
    public void showGoalStepList(List stepList, int selectedPosition) {
        goalStepList = stepList;
        wpGoalSteps.setData(stepList);
        // Selects the entry the presenter chose, for example the stored goal's position in the
        // list.
        wpGoalSteps.setSelectedItemPosition(selectedPosition);
    }

    void onBackClick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The wheel position indexes goalStepList; with position 2 the third Integer of the list
        // is the goal.
        int goalSteps = (Integer) goalStepList.get(wpGoalSteps.getCurrentItemPosition());
        // isFinishing is true only when the screen is closing, not when another screen covers it;
        // an unchanged goal is not saved again.
        if (isFinishing() && goalSteps != UserGoalStepProvider.getUserGoalSteps()) {
            presenter.saveGoalSteps(goalSteps);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the presenter is released last.
        presenter.destroy();
    }
}
