/*
 * Receives the whole profile as a list of UserInfoModel rows to display.
 */
package com.caltenex.band.my.ui;

import com.caltenex.band.my.model.UserInfoModel;

import java.util.List;

/**
 * The user profile list.
 */
public interface UserInfoListView {

    void showUserInfoList(List<UserInfoModel> userInfoList);
}
