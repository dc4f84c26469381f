/*
 * Lets the settings tab be handed a loaded UserSettingModel to display.
 */
package com.caltenex.band.my.contract;

import com.caltenex.band.my.model.UserSettingModel;

/**
 * The user settings tab.
 */
public interface UserSettingView {

    void showUserSettings(UserSettingModel userSettingModel);
}
