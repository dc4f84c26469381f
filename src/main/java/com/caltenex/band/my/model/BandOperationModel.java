/*
 * Groups the settings entries as a list of items. Each item has an operation type, a name and icon
 * resource, and a flag for a pending firmware update. The type, not the list position, identifies
 * what an entry does.
 */
package com.caltenex.band.my.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.util.List;

/**
 * The entries of the band settings page.
 */
public class BandOperationModel {

    /**
     * The list is kept as passed, so entries appear in the order the caller gave.
     */
    private final List<BandOperationItem> operationItems;

    public BandOperationModel(List<BandOperationItem> operationItems) {
        this.operationItems = operationItems;
    }

    public List<BandOperationItem> getOperationItems() {
        return operationItems;
    }

    public static class BandOperationItem {

        /**
         * Tells handlers which operation an entry opens, independent of where it sits in the list.
         */
        private final OperationType type;
        @StringRes
        private final int name;
        @DrawableRes
        private final int icon;
        /** Only the firmware entry uses it: a new firmware is available. */
        private boolean newVersion;

        public BandOperationItem(OperationType type, @StringRes int name, @DrawableRes int icon) {
            this.type = type;
            this.name = name;
            this.icon = icon;
        }

        public OperationType getType() {
            return type;
        }

        @StringRes
        public int getName() {
            return name;
        }

        @DrawableRes
        public int getIcon() {
            return icon;
        }

        public boolean isNewVersion() {
            return newVersion;
        }

        /**
         * Stays false until set, because the constructor leaves it at its default.
         */
        public void setNewVersion(boolean newVersion) {
            this.newVersion = newVersion;
        }
    }

    /**
     * One constant per kind of settings entry.
     */
    public enum OperationType {
        DIAL_SELECTION, ALARM_CLOCK, MESSAGE_PUSH, FUNCTION_SWITCH, OTHER_SETTINGS,
        FIRMWARE_UPGRADE, CAMERA_CONTROL
    }
}
