/*
 * Tracks which device measurement is running and keeps at most one active. requestFeature first
 * stops every measurement whose flag is set, then starts the requested one through
 * HealthMeasureManager, and sets its flag only when the start reports success. releaseFeature
 * stops one measurement and clears its flag only on a successful stop. All state lives in one
 * static map shared by every caller.
 */
package com.caltenex.band.my.h.feature;

import android.content.Context;

import com.caltenex.band.my.ble.command.HealthMeasureManager;
import com.caltenex.band.my.view.activity.BandEcgMesaureActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能开关管理
 */
public class FeatureToggles {
    /**
     * Keys are the feature numbers handled below. The four seeded keys are exactly those
     * releaseActiveFeatures checks; 6 is never stored, because its start never reports success.
     */
    private static Map<Integer, Boolean> switches;

    static {
        switches = new HashMap<>();
        switches.put(16, false);
        switches.put(4, false);
        switches.put(5, false);
        switches.put(18, false);
    }

    private FeatureToggles() {
    }

    /**
     * 请求指定的功能，先释放其他已开启的功能
     */
    public static boolean requestFeature(Context context, int featureType) {
        boolean success = false;

        // Runs before the switch even for unknown types, so requestFeature(context, 99) still
        // stops any running measurement and returns false.
        releaseActiveFeatures();

        switch (featureType) {
            case 16:
                success = HealthMeasureManager.getInstance()
                        .startMeasureDynamicRate();
                break;

            case 4:
                success = HealthMeasureManager.getInstance()
                        .startBloodPressure();
                break;

            case 5:
                success = HealthMeasureManager.getInstance()
                        .startBloodOxygen();
                break;

            // Opens the ECG screen instead of starting a measurement here; success stays false, so
            // no flag is set for 6 and later requests never release it.
            case 6:
                context.startActivity(BandEcgMesaureActivity.createIntent(context));
                success = false;
                break;

            case 18:
                success = HealthMeasureManager.getInstance()
                        .startMeasureOnceHeartRate();
                break;

            default:
                break;
        }

        // A failed start leaves this flag false, although releaseActiveFeatures may already have
        // stopped the previous measurement.
        if (success) {
            setFeatureState(featureType, true);
        }

        return success;
    }

    /**
     * 释放指定的功能
     */
    public static boolean releaseFeature(int featureType) {
        boolean result = false;
        // Type 6 and unknown types fall to default and return false without touching any flag.
        switch (featureType) {
            case 16:
                result = HealthMeasureManager.getInstance()
                        .stopMeasureDynamicRate();
                break;

            case 4:
                result = HealthMeasureManager.getInstance()
                        .stopBloodPressure();
                break;

            case 5:
                result = HealthMeasureManager.getInstance()
                        .stopBloodOxygen();
                break;

            case 18:
                result = HealthMeasureManager.getInstance()
                        .stopMeasureOnceHeartRate();
                break;

            default:
                break;
        }

        // When the stop call fails the flag stays true, so the next requestFeature tries to
        // release it again.
        if (result) {
            setFeatureState(featureType, false);
        }

        return result;
    }

    /**
     * 功能 5 是否开启
     */
    public static boolean isBloodOxygenMeasuring() {
        return switches.get(5);
    }

    /**
     * 功能 4 是否开启
     */
    public static boolean isBloodPressureMeasuring() {
        return switches.get(4);
    }

    /**
     * 功能 18 是否开启
     */
    public static boolean isOnceHeartRateMeasuring() {
        return switches.get(18);
    }

    /**
     * 释放活跃中的功能
     */
    private static void releaseActiveFeatures() {
        // Checked in the fixed order 16, 4, 5, 18; normally at most one flag is set, because every
        // request clears the others first.
        if (isDynamicHeartRateMeasuring()) {
            releaseFeature(16);
        }
        if (isBloodPressureMeasuring()) {
            releaseFeature(4);
        }
        if (isBloodOxygenMeasuring()) {
            releaseFeature(5);
        }
        if (isOnceHeartRateMeasuring()) {
            releaseFeature(18);
        }
    }

    /**
     * 功能 16 是否开启
     */
    public static boolean isDynamicHeartRateMeasuring() {
        return switches.get(16);
    }

    /**
     * 设置指定功能的状态
     */
    public static void setFeatureState(int featureType, boolean enable) {
        // Writes the flag directly without calling HealthMeasureManager; any integer key is
        // accepted and added to the map.
        switches.put(featureType, enable);
    }

    /**
     * 获取指定功能的状态
     */
    public static boolean getFeatureState(int featureType) {
        return switches.get(featureType);
    }

    /**
     * 重置功能开关
     */
    public static void resetFeatures() {
        // Clears only the four seeded flags; unlike releaseFeature, it sends no stop command to
        // the device.
        switches.put(16, false);
        switches.put(4, false);
        switches.put(5, false);
        switches.put(18, false);
    }

}
