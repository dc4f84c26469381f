/*
 * Builds the read-only profile list: five UserInfoModel rows in the fixed order gender, birth
 * year, height, weight, step length. Each row has a name resource and text formatted from the user
 * providers under the band's measurement system, and the list then goes to the view. destroy
 * pushes settings to the band: it syncs the time, drops the view, then sends the user info through
 * BandCommandManager.
 */
package com.caltenex.band.my.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.UserInfoModel;
import com.caltenex.band.my.model.band.provider.BandMeasurementSystemProvider;
import com.caltenex.band.my.model.user.provider.UserAgeProvider;
import com.caltenex.band.my.model.user.provider.UserGenderProvider;
import com.caltenex.band.my.model.user.provider.UserHeightProvider;
import com.caltenex.band.my.model.user.provider.UserStepLengthProvider;
import com.caltenex.band.my.model.user.provider.UserWeightProvider;
import com.caltenex.band.my.ui.UserInfoListView;

import java.util.ArrayList;
import java.util.List;

public class UserInfoListPresenter implements BasePresenter {

    private UserInfoListView view;

    @NonNull
    private UserInfoModel createStepLengthInfo(Context context, int measurementSystem) {
        UserInfoModel stepLengthInfo = new UserInfoModel();
        stepLengthInfo.setType(UserInfoModel.InfoType.STEP_LENGTH);
        stepLengthInfo.setName(R.string.step_length);
        // Step length goes through formatHeight, so it uses the height formats: 30 in a non-zero
        // system shows as 2 feet 6 inches.
        stepLengthInfo.setContent(formatHeight(context,
                UserStepLengthProvider.getUserStepLength(), measurementSystem));
        return stepLengthInfo;
    }

    @NonNull
    private UserInfoModel createWeightInfo(Context context,
                                                  int measurementSystem) {
        UserInfoModel weightInfo = new UserInfoModel();
        weightInfo.setType(UserInfoModel.InfoType.WEIGHT);
        weightInfo.setName(R.string.weight);
        weightInfo.setContent(formatWeight(context,
                UserWeightProvider.getUserWeight(), measurementSystem));
        return weightInfo;
    }

    public void setView(UserInfoListView view) {
        this.view = view;
    }

    //显示用户信息列表列表
    public void loadUserInfoList(Context context) {
        // Read once, so all three measured rows use the same system.
        int measurementSystem = BandMeasurementSystemProvider.getBandMeasurementSystem();
        List<UserInfoModel> infoList = new ArrayList<>();
        infoList.add(createGenderInfo(context));
        infoList.add(createBirthYearInfo(context));
        infoList.add(createHeightInfo(context, measurementSystem));
        infoList.add(createWeightInfo(context, measurementSystem));
        infoList.add(createStepLengthInfo(context, measurementSystem));

        view.showUserInfoList(infoList);
    }

    //出生年份
    @NonNull
    private UserInfoModel createBirthYearInfo(Context context) {
        UserInfoModel birthYearInfo = new UserInfoModel();
        birthYearInfo.setType(UserInfoModel.InfoType.BIRTH_YEAR);
        birthYearInfo.setName(R.string.birth_year);
        int year = UserAgeProvider.getUserBirthYear();
        birthYearInfo.setContent(String.format(
                context.getString(R.string.birth_year_format), year));
        return birthYearInfo;
    }

    @NonNull
    private UserInfoModel createGenderInfo(Context context) {
        UserInfoModel genderInfo = new UserInfoModel();
        genderInfo.setType(UserInfoModel.InfoType.GENDER);
        genderInfo.setName(R.string.gender);
        // Only 1 gives the male label; every other value, 0 included, shows female.
        if (UserGenderProvider.getUsetGender() == 1) {
            genderInfo.setContent(context.getString(R.string.gender_male));
        } else {
            genderInfo.setContent(context.getString(R.string.gender_female));
        }
        return genderInfo;
    }

    //对体重进行输出
    private String formatWeight(Context context, int weight,
                                int measurementSystem) {
        String format;
        // 0 picks the kilogram format; any other value picks pounds, with the number unchanged.
        if (measurementSystem == 0) {
            format = context.getString(R.string.weight_kg_format);
        } else {
            format = context.getString(R.string.weight_lb_format);
        }
        // String.format uses the default locale, so the digits follow the device locale.
        return String.format(format, weight);
    }

    @NonNull
    private UserInfoModel createHeightInfo(Context context, int measurementSystem) {
        UserInfoModel heightInfo = new UserInfoModel();
        heightInfo.setType(UserInfoModel.InfoType.HEIGHT);
        heightInfo.setName(R.string.height);
        heightInfo.setContent(formatHeight(context,
                UserHeightProvider.getUserHeight(), measurementSystem));
        return heightInfo;
    }

    private String formatHeight(Context context, int height, int measurementSystem) {
        String heightText;
        if (measurementSystem == 0) {
            heightText = String.format(
                    context.getString(R.string.height_cm_format), height);
        } else {
            String heightFormat = context.getString(R.string.height_inch_format);
            // Outside system 0 the value is read as total inches and split: 70 gives 5 feet and 10
            // inches.
            int feet = height / 12;
            int inches = height % 12;
            heightText = String.format(heightFormat, feet, inches);
        }
        return heightText;
    }

    @Override
    public void destroy() {
        // Both band commands run on each destroy, one before and one after the view is dropped;
        // neither reads the view.
        commitBandSettings();
        view = null;
        BandCommandManager.getInstance().sendUserInfo();
    }

    public void commitBandSettings() {
        // Public so it can be called alone; destroy calls it as well, so the time is synced again
        // then.
        BandCommandManager.getInstance().syncTime();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

}
