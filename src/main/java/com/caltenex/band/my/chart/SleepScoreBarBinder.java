/*
 * Draws a four-segment sleep bar in one of two modes and maps a raw value onto that bar's scale.
 * MODE_ONE uses bar bounds 40, 140, 170 and 260 with value zones 60, 80, 90 and 150. Any other
 * mode uses bounds 50, 160, 190 and 260 with zones 90, 130, 140 and 200. bindBar and setBarValue
 * must be given the same mode so that the mapped value lines up with the drawn segments.
 */
package com.caltenex.band.my.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.component.segmentedbar.BarSegment;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

public class SleepScoreBarBinder {

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    private static final int ZONE_A_LIMIT = 60;

    private static final int ZONE_B_LIMIT = 80;

    private static final int ZONE_C_LIMIT = 90;

    private static final int ZONE_D_LIMIT = 150;

    private static final int ZONE_E_LIMIT = 90;

    private static final int ZONE_F_LIMIT = 130;

    private static final int ZONE_G_LIMIT = 140;

    private static final int ZONE_H_LIMIT = 200;

    private static final float MODE1_BOUND_A = 40;
    private static final float MODE1_BOUND_B = 140;
    private static final float MODE1_BOUND_C = 170;
    private static final float MODE1_BOUND_D = 260;

    private static final float MODE2_BOUND_A = 50;
    private static final float MODE2_BOUND_B = 160;
    private static final float MODE2_BOUND_C = 190;
    private static final float MODE2_BOUND_D = 260;

    public void bindBar(Context context, SegmentedBarView barView, int sleepScoreMode) {
        int[] bandColors = segmentColors(context);

        float[] segmentBounds = segmentBounds(sleepScoreMode);

        List<BarSegment> barSegments = new ArrayList<>();
        // Segment i runs from the previous bound, or 0 for the first, to bound i. Mode one gives
        // 0-40, 40-140, 140-170 and 170-260, coloured perry_winkle, light_teal, wheat and
        // rose_pink.
        for (int i = 0; i < segmentBounds.length; i++) {
            float from = 0;
            if (i > 0) {
                from = segmentBounds[i - 1];
            }
            float to = segmentBounds[i];
            int bandColor = bandColors[i];
            BarSegment segment = new BarSegment(from, to, bandColor);
            barSegments.add(segment);
        }

        barView.setSegments(barSegments);
    }

    public void setBarValue(SegmentedBarView barView, float barValue, int mode) {
        // Only MODE_ONE selects mapModeOne; every other int, not just MODE_TWO, uses mapModeTwo.
        float displayValue = (mode == MODE_ONE) ?
                mapModeOne(barValue) : mapModeTwo(barValue);

        barView.setValue(displayValue);
    }

    private float[] segmentBounds(int mode) {
        // Any mode other than MODE_ONE gets the mode-two bounds.
        return (mode == MODE_ONE)
                ? new float[]{
                MODE1_BOUND_A,
                MODE1_BOUND_B,
                MODE1_BOUND_C,
                MODE1_BOUND_D}
                : new float[]{
                MODE2_BOUND_A,
                MODE2_BOUND_B,
                MODE2_BOUND_C,
                MODE2_BOUND_D};
    }

    private int[] segmentColors(Context context) {
        int lightTealColor = ContextCompat.getColor(context, R.color.light_teal);
        int[] barSegmentColors = new int[]{
                ContextCompat.getColor(context, R.color.perry_winkle),
                lightTealColor,
                ContextCompat.getColor(context, R.color.wheat),
                ContextCompat.getColor(context, R.color.rose_pink)
        };
        return barSegmentColors;
    }

    /**
     * 0-60区间
     * 60-80区间
     * 80-90区间
     * 90-150区间
     */
    private float mapModeOne(float barValue) {
        float floatValue;
        // Each zone takes its segment's lower bound and adds the value's fraction of that
        // segment's upper bound times the segment width. For 70 this gives 40 + (70/140)*100 = 90.
        // Values of 60 or less come back unchanged, because dividing and multiplying by the same
        // bound cancel out.
        if (barValue <= ZONE_A_LIMIT) {
            floatValue = barValue / MODE1_BOUND_A * MODE1_BOUND_A;
        } else if (barValue <= ZONE_B_LIMIT) {
            floatValue = MODE1_BOUND_A + ((barValue / MODE1_BOUND_B) * (MODE1_BOUND_B - MODE1_BOUND_A));
        } else {
            if (barValue <= ZONE_C_LIMIT) {
                // For 85: 140 + (85/170)*30 = 155.
                floatValue = MODE1_BOUND_B + ((barValue / MODE1_BOUND_C) * (MODE1_BOUND_C - MODE1_BOUND_B));
            } else if (barValue <= ZONE_D_LIMIT) {
                floatValue = MODE1_BOUND_C + ((barValue / MODE1_BOUND_D) * (MODE1_BOUND_D - MODE1_BOUND_C));
            } else {
                // Values above 150 are pinned to the top bound, 260.
                floatValue = MODE1_BOUND_D;
            }
        }

        return floatValue;
    }

    /**
     * 0-90区间
     * 90-130区间
     * 130-140区间
     * 140-200区间
     */
    private float mapModeTwo(float barValue) {
        float floatValue;
        if (barValue <= ZONE_E_LIMIT) {
            floatValue = barValue / MODE2_BOUND_A * MODE2_BOUND_A;
        } else if (barValue <= ZONE_F_LIMIT) {
            floatValue = MODE2_BOUND_A + ((barValue / MODE2_BOUND_B) * (MODE2_BOUND_B - MODE2_BOUND_A));
        } else {
            if (barValue <= ZONE_G_LIMIT) {
                floatValue = MODE2_BOUND_B + ((barValue / MODE2_BOUND_C) * (MODE2_BOUND_C - MODE2_BOUND_B));
            } else if (barValue <= ZONE_H_LIMIT) {
                floatValue = MODE2_BOUND_C + ((barValue / MODE2_BOUND_D) * (MODE2_BOUND_D - MODE2_BOUND_C));
            } else {
                floatValue = MODE2_BOUND_D;
            }
        }

        return floatValue;
    }
}
