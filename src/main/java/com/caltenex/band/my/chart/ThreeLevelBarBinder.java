/*
 * Builds a three-segment bar over 0-10 with bounds at 2 and 5, coloured rose pink, wheat and light
 * teal from low to high. Values are placed on it after 90 is subtracted.
 */
package com.caltenex.band.my.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.component.segmentedbar.BarSegment;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

public class ThreeLevelBarBinder {

    private static final int ZERO_VALUE = 0;

    private static final int TWO_VALUE = 2;

    private static final int FIVE_VALUE = 5;

    private static final int TEN_VALUE = 10;

    private static final int NINETY_VALUE = 90;

    /**
     * Nothing is stored, so the view must be passed again to setBarValue.
     */
    public void bindBar(Context context, SegmentedBarView barView) {
        int[] bandColors = segmentColors(context);

        float[] segmentBounds = segmentBounds();

        List<BarSegment> barSegments = new ArrayList<>();
        // Segment i spans bounds[i] to bounds[i+1]: 0-2, 2-5 and 5-10.
        for (int i = 0; i < bandColors.length; i++) {
            float from = segmentBounds[i];
            float to = segmentBounds[i + 1];
            int bandColor = bandColors[i];
            BarSegment barSegment = new BarSegment(from, to, bandColor);
            barSegments.add(barSegment);
        }

        barView.setSegments(barSegments);
    }

    public void setBarValue(SegmentedBarView barView, float value) {
        // The bar scale starts at 90, so a value of 96 is shown as 6, inside the 5-10 segment.
        // Values below 90 become negative, and values above 100 go past the top bound.
        barView.setValue(value - NINETY_VALUE);
    }

    private float[] segmentBounds() {
        float[] segmentBounds = new float[]{ZERO_VALUE, TWO_VALUE, FIVE_VALUE, TEN_VALUE};
        return segmentBounds;
    }

    private int[] segmentColors(Context context) {
        int[] barSegmentColors = new int[]{
                ContextCompat.getColor(context, R.color.rose_pink),
                ContextCompat.getColor(context, R.color.wheat),
                ContextCompat.getColor(context, R.color.light_teal)
        };
        return barSegmentColors;
    }
}
