package com.caltenex.ble.util;

import a.b.a.z;

public class JsonUtils {
    private JsonUtils() {
    }

    /**
     * Any parse failure is printed and returns null instead of throwing.
     */
    public static <T> T fromJson(String jsonStr, Class<T> itemClass) {
        try {
            return new z().a(jsonStr, itemClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
