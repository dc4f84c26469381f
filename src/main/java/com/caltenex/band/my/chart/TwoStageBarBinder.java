/*
 * Builds a three-segment bar over 0-100 with bounds at 40 and 70, coloured light teal, wheat and
 * rose pink from low to high. setBarValue passes the value to the given view unchanged.
 */
package com.caltenex.band.my.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.component.segmentedbar.BarSegment;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

public class TwoStageBarBinder {

    private static final int START_VALUE = 0;

    private static final int FIRST_LIMIT = 40;

    private static final int SECOND_LIMIT = 70;

    private static final int END_VALUE = 100;

    /**
     * No state is kept between calls, so the same view must also be passed to setBarValue.
     */
    public void bindBar(Context context, SegmentedBarView barView) {
        int[] bandColors = segmentColors(context);

        float[] segmentBounds = segmentBounds();

        List<BarSegment> barSegments = new ArrayList<>();
        // Segment i spans bounds[i] to bounds[i+1], giving 0-40, 40-70 and 70-100. The colour
        // count sets the loop length, so the bounds need one more entry than the colours.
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
        float[] segmentBounds = new float[]{START_VALUE, FIRST_LIMIT, SECOND_LIMIT, END_VALUE};
        return segmentBounds;
    }

    private int[] segmentColors(Context context) {
        // The order of the array, not the order of these lookups, decides which segment each
        // colour paints.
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
