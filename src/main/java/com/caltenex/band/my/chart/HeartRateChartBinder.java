/*
 * Configures a CrpBarChart for heart-rate data and fills it with one bar per reading. bindChart
 * sets the chart style, the maximum of 200, the grid background and reference lines at 50, 100 and
 * 150. setHeartRateRange adds lines at the lowest and highest values, and setMarker attaches a
 * marker view. bindHeartRates colours each bar by the heart-rate zone worked out from the user's
 * age. Every call shares the context and chart given to the constructor.
 */
package com.caltenex.band.my.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.converter.HeartRateZoneIndexer;
import com.caltenex.band.my.model.user.provider.UserAgeProvider;
import com.caltenex.band.my.util.ActivityUtils;
import com.caltenex.band.my.view.component.chart.CrpBarChart;
import com.caltenex.band.my.view.component.chart.marker.HeartRateMarkerView;

import java.util.ArrayList;
import java.util.List;

public class HeartRateChartBinder {

    /**
     * 心率最大值
     */
    public static final float MAX_HEART_RATE = 200;

    private static final float ZONE_LOW = 50;

    private static final float ZONE_MID = 100;

    private static final float ZONE_HIGH = 150;

    private Context context;

    private CrpBarChart barChart;

    public HeartRateChartBinder(Context context, CrpBarChart barChart) {
        this.context = context;
        this.barChart = barChart;
    }

    /**
     * Copies each reading into a new float list; a null element would throw when it is unboxed.
     */
    private List<Float> toFloatList(List<Integer> heartRateArray) {
        List<Float> heartRateFloatArray = new ArrayList<>();
        for (int value : heartRateArray) {
            heartRateFloatArray.add((float) value);
        }
        return heartRateFloatArray;
    }

    public void bindChart() {
        barChart.setup(400);

        barChart.setXAxisValueFormatter(null);

        barChart.initChartStyle();
        barChart.setMaxValue(MAX_HEART_RATE);

        int bgColor = ContextCompat.getColor(context, R.color.color_heart_rate_chart_bg);
        barChart.setDrawGridBackground(true);
        barChart.setGridBackgroundColor(bgColor);

        // The reference lines at ZONE_LOW, ZONE_MID and ZONE_HIGH are added last, in the max-zone
        // colour.
        applyMaxLine(context, barChart);
    }

    /**
     * The marker receives startMinute and spanMinutes unchanged; this binder stores neither value.
     */
    public void setMarker(int startMinute, int spanMinutes) {
        HeartRateMarkerView heartRateMarkerView = new HeartRateMarkerView(context, startMinute, spanMinutes);
        barChart.setMarkerView(heartRateMarkerView);
    }

    private void applyMaxLine(Context context, CrpBarChart barChart) {
        int maxLineTextColor = ContextCompat.getColor(context, R.color.color_heart_rate_max);
        barChart.addLimitLines(maxLineTextColor,
                new float[]{ZONE_LOW, ZONE_MID, ZONE_HIGH});
    }

    /**
     * Marks the lowest and highest heart rate with reference lines in the heart-rate text color.
     */
    public void setHeartRateRange(int lowest, int highest) {
        int lineColor = ContextCompat.getColor(context, R.color.color_heart_rate_text);
        // lowest and highest widen to float to give the line positions.
        barChart.addLimitLines(lineColor, new float[]{lowest, highest});
    }

    public void bindHeartRates(List<Integer> heartRates) {
        // Null or empty input leaves the chart untouched.
        if (heartRates == null || heartRates.size() <= 0) {
            return;
        }

        // Colours are computed per reading, so barColors[i] matches heartRates.get(i).
        int[] barColors = zoneColors(context, heartRates);

        int txtColor = ContextCompat.getColor(context, R.color.color_heart_rate_text);
        boolean showAverage = false;
        List<Float> floatHeartRates = toFloatList(heartRates);
        barChart.setBarData(showAverage, barColors, txtColor, floatHeartRates);
    }

    private int[] zoneColors(Context context, List<Integer> heartRates) {
        int light = ContextCompat.getColor(context, R.color.color_heart_rate_light);
        int weight = ContextCompat.getColor(context, R.color.color_heart_rate_weight);
        int aerobic = ContextCompat.getColor(context, R.color.color_heart_rate_aerobic);
        int anaerobic = ContextCompat.getColor(context, R.color.color_heart_rate_anaerobic);
        int max = ContextCompat.getColor(context, R.color.color_heart_rate_max);

        int color;
        int[] hrZoneColorArray = new int[heartRates.size()];
        // The zone thresholds come from the user's age, so the same reading can fall into
        // different zones for different users.
        int age = UserAgeProvider.getUserAge();
        float[] heartRateZones = ActivityUtils.heartRateZones(age);
        for (int i = 0; i < heartRates.size(); i++) {
            // Index 0 to 4 picks light, weight, aerobic, anaerobic or max; any other index falls
            // back to light.
            int zoneIndex = HeartRateZoneIndexer.indexOf(heartRateZones, heartRates.get(i));
            switch (zoneIndex) {
                case 0:
                    color = light;
                    break;
                case 1:
                    color = weight;
                    break;
                case 2:
                    color = aerobic;
                    break;
                case 3:
                    color = anaerobic;
                    break;
                case 4:
                    color = max;
                    break;
                default:
                    color = light;
                    break;
            }
            hrZoneColorArray[i] = color;
        }

        return hrZoneColorArray;
    }
}
