/*
 * Stores the user's chosen band language command in shared preferences. When none is stored, it
 * derives one from the phone's language through the Language table.
 */
package com.caltenex.band.my.model.band.provider;

import com.caltenex.band.my.model.db.Language;
import com.caltenex.band.my.model.db.operation.LanguageDaoOperation;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;

import java.util.Locale;

/**
 * The band's display language, as the band's language command (the Language table's cmd).
 */
public class BandDisplayLanguageProvider {

    private static final String KEY_DISPLAY_LANGUAGE = "band_display_language";
    private static final int DEFAULT_LANGUAGE = 0;

    private BandDisplayLanguageProvider() {
    }

    /**
     * The chosen language; until one is chosen, the phone's language if the bands know it.
     */
    public static int getBandDisplayLanguage() {
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        // contains is checked instead of relying on a default, so a stored 0 is told apart from no
        // choice at all.
        if (helper.contains(KEY_DISPLAY_LANGUAGE)) {
            return helper.getInt(KEY_DISPLAY_LANGUAGE, DEFAULT_LANGUAGE);
        }
        Language language = new LanguageDaoOperation().getLanguageOfCode(Locale.getDefault().getLanguage());
        // A phone language with no row gives DEFAULT_LANGUAGE 0. The derived value is never
        // written back, so it follows later changes to the phone language.
        return language != null ? language.getCmd().intValue() : DEFAULT_LANGUAGE;
    }

    public static void setBandDisplayLanguage(int language) {
        SharedPreferencesHelper.getInstance().putInt(KEY_DISPLAY_LANGUAGE, language);
    }
}
