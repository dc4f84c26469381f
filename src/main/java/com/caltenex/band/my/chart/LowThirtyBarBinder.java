/*
 * Builds a three-segment bar over 0-100 with bounds at 30 and 70, coloured rose pink, wheat and
 * light teal from low to high. It keeps the bar view so that later values can be set on it.
 */
package com.caltenex.band.my.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.component.segmentedbar.BarSegment;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

public class LowThirtyBarBinder {

    private static final int ZERO_VALUE = 0;

    private static final int THIRTY_VALUE = 30;

    private static final int SEVENTY_VALUE = 70;

    private static final int HUNDRED_VALUE = 100;

    /**
     * Set by bindBar and dereferenced by setBarValue, so at least one bindBar call must come
     * first.
     */
    private SegmentedBarView barView;

    public void bindBar(Context context, SegmentedBarView barView) {
        // Stored before the segments are built, so a later bindBar with another view makes
        // setBarValue act on that view.
        this.barView = barView;
        int[] bandColors = segmentColors(context);

        float[] segmentBounds = segmentBounds();

        List<BarSegment> barSegments = new ArrayList<>();
        // Segment i spans bounds[i] to bounds[i+1]: 0-30, 30-70 and 70-100.
        for (int i = 0; i < bandColors.length; i++) {
            float from = segmentBounds[i];
            float to = segmentBounds[i + 1];
            int bandColor = bandColors[i];
            BarSegment barSegment = new BarSegment(from, to, bandColor);
            barSegments.add(barSegment);
        }

        this.barView.setSegments(barSegments);
    }

    public void setBarValue(float value) {
        barView.setValue(value);
    }

    private float[] segmentBounds() {
        float[] segmentBounds = new float[]{ZERO_VALUE, THIRTY_VALUE, SEVENTY_VALUE, HUNDRED_VALUE};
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
