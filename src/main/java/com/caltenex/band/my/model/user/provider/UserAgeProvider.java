/*
 * Keeps the birth year in preferences and derives the age and the picker data from it against the
 * current calendar year. Because of this, the age and the last row of the list move forward each
 * new year without any stored change.
 */
package com.caltenex.band.my.model.user.provider;

import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

import java.util.Calendar;
import java.util.List;

/**
 * The user's birth year, and the age derived from it.
 */
public class UserAgeProvider {

    static final String KEY_BIRTH_YEAR = "user_birth_year";
    /**
     * Package-visible so that UserInfoHelper can write it as the first-run value.
     */
    static final int DEFAULT_BIRTH_YEAR = 1990;
    private static final int MIN_BIRTH_YEAR = 1920;

    private UserAgeProvider() {
    }

    private static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getUserBirthYear() {
        return SharedPreferencesHelper.getInstance().getInt(KEY_BIRTH_YEAR, DEFAULT_BIRTH_YEAR);
    }

    public static void setUserBirthYear(int birthYear) {
        SharedPreferencesHelper.getInstance().putInt(KEY_BIRTH_YEAR, birthYear);
    }

    public static int getUserAge() {
        // Only years are subtracted, and the birthday is ignored: with a current year Y, birth
        // year 1990 gives Y - 1990 all year long.
        return currentYear() - getUserBirthYear();
    }

    public static List<String> getBirthYearList() {
        return PickerRange.list(MIN_BIRTH_YEAR, currentYear());
    }

    public static int getBirthYearPosition() {
        // A stored year below 1920 maps to row 0 and one after the current year maps to the last
        // row; 1990 gives row 70.
        return PickerRange.position(getUserBirthYear(), MIN_BIRTH_YEAR, currentYear());
    }
}
