/*
 * Builds a four-segment sleep-quality bar with fixed bounds 0, 60, 75, 90 and 100, coloured poor,
 * medium, good and excellent from low to high.
 */
package com.caltenex.band.my.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.component.segmentedbar.BarSegment;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

public class SleepQualityBarBinder {

    private static final int SEGMENT_COUNT = 4;

    private static final int[] QUALITY_BOUNDS = {0, 60, 75, 90, 100};

    /**
     * Only the segments are set; this class never sets a bar value.
     */
    public void bindBar(Context context, SegmentedBarView barView) {
        int[] barColors = segmentColors(context);

        List<BarSegment> barSegments = new ArrayList<>();
        // SEGMENT_COUNT drives the loop, so it must equal the colour count and be one less than
        // the length of QUALITY_BOUNDS. Segment i spans bounds[i] to bounds[i+1]; for example, i=2
        // gives 75-90.
        for (int i = 0; i < SEGMENT_COUNT; i++) {
            float from = QUALITY_BOUNDS[i];
            float to = QUALITY_BOUNDS[i + 1];
            int barColor = barColors[i];
            BarSegment barSegment = new BarSegment(from, to, barColor);
            barSegments.add(barSegment);
        }

        barView.setSegments(barSegments);
    }

    private int[] segmentColors(Context context) {
        int[] barColors = new int[]{
                ContextCompat.getColor(context, R.color.color_sleep_quality_poor),
                ContextCompat.getColor(context, R.color.color_sleep_quality_medium),
                ContextCompat.getColor(context, R.color.color_sleep_quality_good),
                ContextCompat.getColor(context, R.color.color_sleep_quality_excellent)};
        return barColors;
    }
}
