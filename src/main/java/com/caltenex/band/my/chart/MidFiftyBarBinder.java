/*
 * Builds a three-segment bar over 0-100 with bounds at 50 and 80, coloured rose pink, wheat and
 * light teal from low to high. setBarValue passes the value to the given view unchanged.
 */
package com.caltenex.band.my.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.component.segmentedbar.BarSegment;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

public class MidFiftyBarBinder {

    private static final int ZERO_VALUE = 0;

    private static final int FIFTY_VALUE = 50;

    private static final int EIGHTY_VALUE = 80;

    private static final int HUNDRED_VALUE = 100;

    /**
     * Nothing is stored, so each call rebuilds the segments and looks the colours up again from
     * the context.
     */
    public void bindBar(Context context, SegmentedBarView barView) {
        int[] bandColors = segmentColors(context);

        float[] segmentBounds = segmentBounds();

        List<BarSegment> barSegments = new ArrayList<>();
        // Segment i spans bounds[i] to bounds[i+1], giving 0-50, 50-80 and 80-100. The three
        // colours fix the loop length, so the bounds array needs one more entry than the colour
        // array.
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
        float[] segmentBounds = new float[]{ZERO_VALUE, FIFTY_VALUE, EIGHTY_VALUE, HUNDRED_VALUE};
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
