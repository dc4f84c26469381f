/*
 * Answers three separate questions: whether a network is connected, through ConnectivityManager;
 * the phone's first IPv4 address, by walking the network interfaces; and which Chinese variant the
 * default locale uses. The locale checks read Locale.getDefault() on every call, so they follow a
 * language change.
 */
package com.caltenex.band.my.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.caltenex.band.my.App;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

/**
 * Connectivity and locale checks.
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkConnected() {
        // Uses the application context, so callers need no Context of their own.
        return isNetworkConnected(App.getAppContext());
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
        // Requires connected, not merely connecting; a missing manager or no active network gives
        // false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The phone's first IPv4 address that is not a loopback one, or null when it has none.
     */
    public static String getNetworkIp() {
        try {
            // Interfaces and addresses come in the system's order, so with several networks the
            // first match wins; IPv6 addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The phone's language is Chinese as written in Taiwan or Hong Kong (traditional script).
     */
    public static boolean isTraditionalChinese() {
        String country = Locale.getDefault().getCountry();
        // The country codes TW, HK and MO count; zh with CN, or with no country, gives false.
        return isChinese() && ("TW".equals(country) || "HK".equals(country) || "MO".equals(country));
    }

    /**
     * The narrower check for bands without full traditional Chinese: Taiwan only.
     */
    public static boolean isTraditionalChineseFallback() {
        return isChinese() && "TW".equals(Locale.getDefault().getCountry());
    }

    /**
     * The phone's language is Chinese.
     */
    public static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}
