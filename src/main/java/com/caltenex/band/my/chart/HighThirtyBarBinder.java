/*
 * Builds a three-segment bar over 0-100 with fixed bounds at 30 and 70, coloured light teal, wheat
 * and rose pink from low to high. setBarValue passes the value to the given view unchanged.
 */
package com.caltenex.band.my.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.component.segmentedbar.BarSegment;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

public class HighThirtyBarBinder {

    private static final int ZERO_VALUE = 0;

    private static final int THIRTY_VALUE = 30;

    private static final int SEVENTY_VALUE = 70;

    private static final int HUNDRED_VALUE = 100;

    /**
     * No state is kept, so the bar view must be passed again to setBarValue.
     */
    public void bindBar(Context context, SegmentedBarView barView) {
        int[] bandColors = segmentColors(context);

        float[] segmentBounds = segmentBounds();

        List<BarSegment> barSegments = new ArrayList<>();
        // Each segment i spans bounds[i] to bounds[i+1], so four bounds give the three segments
        // 0-30, 30-70 and 70-100. The colour count sets the loop length, so it must be one less
        // than the number of bounds.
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
        barView.setValue(value);
    }

    private float[] segmentBounds() {
        float[] segmentBounds = new float[]{ZERO_VALUE, THIRTY_VALUE, SEVENTY_VALUE, HUNDRED_VALUE};
        return segmentBounds;
    }

    private int[] segmentColors(Context context) {
        int roseColor = ContextCompat.getColor(context, R.color.rose_pink);
        int wheatColor = ContextCompat.getColor(context, R.color.wheat);
        int lightTealColor = ContextCompat.getColor(context, R.color.light_teal);
        int[] barSegmentColors = new int[]{
                lightTealColor,
                wheatColor,
                roseColor
        };
        return barSegmentColors;
    }
}
