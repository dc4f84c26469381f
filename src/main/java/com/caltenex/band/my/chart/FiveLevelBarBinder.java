/*
 * Builds a five-colour segmented bar from bounds the caller supplies. Each segment runs from the
 * previous bound, or 0 for the first, to the next bound. The colours run by heart-rate level, from
 * light to max. setBarValue passes the value to the view unchanged.
 */
package com.caltenex.band.my.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.component.segmentedbar.BarSegment;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

public class FiveLevelBarBinder {

    /**
     * segmentBounds must hold at least five upper bounds; only the first five are read, and fewer
     * throws ArrayIndexOutOfBoundsException. For bounds {50, 60, 70, 80, 90} the segments are
     * 0-50, 50-60, 60-70, 70-80 and 80-90.
     */
    public void bindBar(Context context, SegmentedBarView barView, float[] segmentBounds) {
        int[] bandColors = segmentColors(context);

        List<BarSegment> barSegments = new ArrayList<>();
        float from = 0;
        for (int i = 0; i < bandColors.length; i++) {
            float to = segmentBounds[i];
            int bandColor = bandColors[i];
            BarSegment barSegment = new BarSegment(from, to, bandColor);
            barSegments.add(barSegment);
            from = to;
        }

        barView.setSegments(barSegments);
    }

    public void setBarValue(SegmentedBarView barView, float value) {
        barView.setValue(value);
    }

    private int[] segmentColors(Context context) {
        int[] barSegmentColors = new int[]{
                ContextCompat.getColor(context, R.color.color_heart_rate_light),
                ContextCompat.getColor(context, R.color.color_heart_rate_weight),
                ContextCompat.getColor(context, R.color.color_heart_rate_aerobic),
                ContextCompat.getColor(context, R.color.color_heart_rate_anaerobic),
                ContextCompat.getColor(context, R.color.color_heart_rate_max)
        };
        return barSegmentColors;
    }
}
