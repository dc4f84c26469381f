/*
 * Feeds the step goal screen from UserGoalStepProvider and saves a chosen goal. saveGoalSteps
 * stores the goal under the user_goal_steps preference, posts a UserGoalStepEvent on EventBus and
 * sends the goal to the band, all with the same value. setView must come before the show methods,
 * and destroy clears the view so they can no longer be used.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.event.UserGoalStepEvent;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.ui.StepGoalView;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;
import com.caltenex.band.my.model.user.provider.UserGoalStepProvider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StepGoalPresenter implements BasePresenter {

    private StepGoalView view;

    public void setView(StepGoalView view) {
        this.view = view;
    }

    @Override
    public void resume() {

    }

    public void showRecommendSteps() {
        int recommendSteps = UserGoalStepProvider.getRecommendSteps();
        view.showRecommendSteps(recommendSteps);
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        view = null;
    }

    public void showGoalSteps() {
        List stepList = UserGoalStepProvider.getGoalStepList();
        int position = UserGoalStepProvider.getUserGoalStepPosition();
        view.showGoalStepList(stepList, position);
    }

    public void saveGoalSteps(int goalSteps) {
        SharedPreferencesHelper.getInstance().putInt("user_goal_steps", goalSteps);
        EventBus.getDefault().post(new UserGoalStepEvent(goalSteps));
        BandCommandManager.getInstance().sendGoalSteps(goalSteps);
    }
}
