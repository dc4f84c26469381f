/*
 * Drives the picker for editing one profile field. For each InfoType it fetches an option list and
 * a starting position from the matching user provider. It shows a unit column only for height,
 * weight and step length, and adds a second range column for height and step length when the
 * measurement system is not 0. The picked value is saved back through the same provider. The edit
 * methods take measurementSystem from their caller; setMeasurementSystem only stores the band
 * setting.
 */
package com.caltenex.band.my.presenter;

import android.content.Context;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.UserInfoModel;
import com.caltenex.band.my.model.band.provider.BandMeasurementSystemProvider;
import com.caltenex.band.my.model.user.provider.UserAgeProvider;
import com.caltenex.band.my.model.user.provider.UserGenderProvider;
import com.caltenex.band.my.model.user.provider.UserHeightProvider;
import com.caltenex.band.my.model.user.provider.UserStepLengthProvider;
import com.caltenex.band.my.model.user.provider.UserWeightProvider;
import com.caltenex.band.my.ui.UserInfoEditView;

import java.util.ArrayList;
import java.util.List;

public class UserInfoEditPresenter {

    private UserInfoEditView view;

    public void setView(UserInfoEditView view) {
        this.view = view;
    }


    //设置用户个人资料的可选列表值
    public void loadPickerOptions(Context context, UserInfoModel.InfoType infoType, int measurementSystem) {
        // Stays null with position 0 for a type with no case, and the view still receives it.
        List<String> options = null;
        int position = 0;
        switch (infoType) {
            case HEIGHT:
                options = UserHeightProvider.getHeightList(measurementSystem);
                position = UserHeightProvider.getHeightPosition(measurementSystem);
                break;
            case WEIGHT:
                options = UserWeightProvider.getWeightList(measurementSystem);
                position = UserWeightProvider.getWeightPosition(measurementSystem);
                break;
            case STEP_LENGTH:
                options = UserStepLengthProvider.getStepLengthList(measurementSystem);
                position = UserStepLengthProvider.getStepLengthPosition(measurementSystem);
                break;
            case BIRTH_YEAR:
                // Birth year and gender lists ignore measurementSystem; gender is the only list
                // that takes the context.
                options = UserAgeProvider.getBirthYearList();
                position = UserAgeProvider.getBirthYearPosition();
                break;
            case GENDER:
                options = UserGenderProvider.getGenderList(context);
                position = UserGenderProvider.getGenderPosition();
                break;
            default:
                break;
        }
        view.showPickerOptions(options, position);
    }

    public void updatePickerVisibility(UserInfoModel.InfoType infoType) {
        switch (infoType) {
            case HEIGHT:
            case WEIGHT:
            case STEP_LENGTH:
                // These are the three numeric fields with units; birth year, gender and any other
                // type hide the column.
                view.showUnitColumn();
                break;
            default:
                view.hideUnitColumn();
                break;
        }
    }

    //单位列表
    public void loadUnitOptions(Context context, UserInfoModel.InfoType infoType, int measurementSystem) {
        // Holds at most one unit: one entry for the three measured types, none otherwise, and the
        // view gets the list even when empty.
        List<String> options = new ArrayList<>();

        switch (infoType) {
            case HEIGHT:
            case STEP_LENGTH:
                // 1 selects inches, and any other value, 0 included, selects centimetres; weight
                // below follows the same split with pounds and kilograms.
                if (measurementSystem == 1) {
                    options.add(context.getString(R.string.length_unit_in));
                } else {
                    options.add(context.getString(R.string.length_unit_cm));
                }
                break;
            case WEIGHT:
                if (measurementSystem == 1) {
                    options.add(context.getString(R.string.weight_unit_lb));
                } else {
                    options.add(context.getString(R.string.weight_unit_kg));
                }
                break;
            default:
                break;
        }

        view.showUnitOptions(options, measurementSystem);
    }

    //范围选择器的显示逻辑
    public void updateRangeSelection(UserInfoModel.InfoType infoType, int measurementSystem) {
        List<String> options = null;
        int position = 0;

        if (measurementSystem == 0) //metric单位
            return; // 0 无选择范围的第二列

        // Weight and the remaining types return here, so the view is not called for them.
        switch (infoType) {
            case HEIGHT:
                options = UserHeightProvider.getHeightInRange();
                position = UserHeightProvider.getHeightInPosition();
                break;
            case STEP_LENGTH:
                options = UserStepLengthProvider.getStepLengthInRange();
                position = UserStepLengthProvider.getStepLengthInPosition();
                break;
            default:
                return;
        }
        view.showRangeOptions(options, position);
    }
    //保存
    public void saveUserInfo(UserInfoModel.InfoType infoType, int measurementSystem, int value) {
        // value is handed on unchanged; only height, weight and step length also get the
        // measurement system, and other types save nothing.
        switch (infoType) {
            case HEIGHT:
                UserHeightProvider.setUserHeight(measurementSystem, value);
                break;
            case WEIGHT:
                UserWeightProvider.setUserWeight(measurementSystem, value);
                break;
            case STEP_LENGTH:
                UserStepLengthProvider.setUserStepLength(measurementSystem, value);
                break;
            case BIRTH_YEAR:
                UserAgeProvider.setUserBirthYear(value);
                break;
            case GENDER:
                UserGenderProvider.setUserGender(value);
                break;
            default:
                break;
        }
    }

    public void setMeasurementSystem(int selectedMeasurementSystem) {
        // Only writes the band setting; the other methods still use the measurementSystem their
        // caller passes, so the caller must pass the new value afterwards.
        BandMeasurementSystemProvider.setBandMeasurementSystem(selectedMeasurementSystem);
    }
}
