/*
 * Wraps Gson, with each call building a new Gson instance. Both readers print any exception and
 * return null, so a failed parse looks the same to the caller as a JSON null.
 */
package com.caltenex.ble.util;

import com.google.gson.Gson;

import java.io.Reader;

public class JsonUtils {
    private JsonUtils() {
    }

    public static <T> T fromJson(String jsonStr, Class<T> itemClass) {
        try {
            return new Gson().fromJson(jsonStr, itemClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads the JSON of reader; any parse failure is printed and returns null.
     */
    public static <T> T fromJson(Reader reader, Class<T> itemClass) {
        try {
            return new Gson().fromJson(reader, itemClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Unlike the readers, toJson catches nothing, so serialisation exceptions reach the caller.
     */
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
