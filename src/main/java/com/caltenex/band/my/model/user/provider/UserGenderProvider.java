/*
 * Stores the gender code in preferences and maps it to and from picker rows. The list order female
 * then male matches the codes 0 and 1, so a picked row index can be passed straight to
 * setUserGender.
 */
package com.caltenex.band.my.model.user.provider;

import android.content.Context;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

import java.util.Arrays;
import java.util.List;

/**
 * The user's gender: 1 male, 0 female. In the picker list the position of an entry is its code.
 */
public class UserGenderProvider {

    static final String KEY_GENDER = "user_gender";
    /**
     * UserInfoHelper writes this as the first-run value, so a new profile starts as code 1.
     */
    static final int DEFAULT_GENDER = 1;

    private UserGenderProvider() {
    }

    public static int getUsetGender() {
        return SharedPreferencesHelper.getInstance().getInt(KEY_GENDER, DEFAULT_GENDER);
    }

    public static void setUserGender(int gender) {
        SharedPreferencesHelper.getInstance().putInt(KEY_GENDER, gender);
    }

    public static List<String> getGenderList(Context context) {
        return Arrays.asList(context.getString(R.string.gender_female), context.getString(R.string.gender_male));
    }

    public static int getGenderPosition() {
        // Any stored value other than 1 selects row 0, so even an unexpected code still gives a
        // valid index into the two-row list.
        return getUsetGender() == 1 ? 1 : 0;
    }
}
