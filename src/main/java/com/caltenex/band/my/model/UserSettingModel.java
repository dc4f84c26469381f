/*
 * Holds the data for a user settings screen: a login flag and a list of items, each tagged with a
 * SettingType, a display name, a Picasso icon request and a warrantyContent string. Callers fill
 * it through setters, and nothing here checks or copies what they pass in.
 */
package com.caltenex.band.my.model;

import com.squareup.picasso.RequestCreator;

import java.util.List;

public class UserSettingModel {

    private boolean isLogin;
    /**
     * Stored and returned by reference, so later changes to the caller's list show through; it is
     * null until set.
     */
    private List<UserSettingItem> userSettingItems;

    public List<UserSettingItem> getUserSettingItems() {
        return userSettingItems;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setUserSettingItems(List<UserSettingItem> userSettingItems) {
        this.userSettingItems = userSettingItems;
    }

    public static class UserSettingItem {

        private SettingType type;
        private String name;
        /**
         * A Picasso request builder, not a loaded image; nothing in this class runs it.
         */
        private RequestCreator icon;
        /**
         * The three-argument constructor never sets this, so it stays null unless
         * setWarrantyContent is called.
         */
        private String warrantyContent;

        public UserSettingItem(SettingType type, String name, RequestCreator icon) {
            this.type = type;
            this.name = name;
            this.icon = icon;
        }

        /**
         * Leaves every field null, so each getter can return null until its setter runs.
         */
        public UserSettingItem() {
        }

        public RequestCreator getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public SettingType getType() {
            return type;
        }

        public String getWarrantyContent() {
            return warrantyContent;
        }

        public void setIcon(RequestCreator icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(SettingType type) {
            this.type = type;
        }

        public void setWarrantyContent(String warrantyContent) {
            this.warrantyContent = warrantyContent;
        }
    }

    public enum SettingType {
        USER_INFO, GOAL_STEP_SETTING, REGISTER_LOGIN, ACCOUNT_MANAGEMENT,
        WECHAT_SPORT,USER_GUIDANCE, FEEDBACK, ABOUT, WEBSITE, E_MAIL, Tel
    }
}
