/*
 * Builds the guide address by appending the phone's language code, such as "en", to the server
 * base address. The locale is read on every call, so a language change applies to the next call.
 */
package com.caltenex.band.my.model.user.provider;

import com.caltenex.band.my.api.CaltenexApi;

import java.util.Locale;

/**
 * Where the user guide is read: the app server's guide page in the phone's language.
 */
public class UserGuidanceProvider {

    private static final String GUIDANCE_PATH = "guide?lang=";

    private UserGuidanceProvider() {
    }

    public static String getUserGuidanceUrl() {
        return CaltenexApi.BASE_URL + GUIDANCE_PATH + Locale.getDefault().getLanguage();
    }
}
