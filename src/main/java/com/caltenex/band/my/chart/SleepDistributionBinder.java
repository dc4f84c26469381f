/*
 * Converts a night's stage list into SegmentedBarView segments. Clock times become minutes counted
 * from the first segment's start, each stage type picks a colour, and the bar is set to flexible
 * mode, with time labels only outside the summary card.
 */
package com.caltenex.band.my.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.SleepTimeDistributionModel;
import com.caltenex.band.my.view.component.segmentedbar.BarMode;
import com.caltenex.band.my.view.component.segmentedbar.BarSegment;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;
import com.caltenex.band.my.view.component.segmentedbar.label.SleepTimeLabelProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a night's sleep stages on a bar: one segment per stage, as wide as its time span and
 * coloured by stage.
 */
public class SleepDistributionBinder {

    private static final int MINUTES_OF_DAY = 24 * 60;

    private final Context context;
    private final SegmentedBarView barView;

    public SleepDistributionBinder(Context context, SegmentedBarView barView) {
        this.context = context;
        this.barView = barView;
    }

    /**
     * Times are minutes from the first start, so a night across midnight keeps growing. The
     * summary card shows no time labels.
     */
    public void bind(List<SleepTimeDistributionModel.DetailBean> details, boolean isSummary) {
        // details must hold at least one entry; an empty list throws here.
        int first = toMinutes(details.get(0).getStart());
        List<BarSegment> segments = new ArrayList<>();
        for (SleepTimeDistributionModel.DetailBean detail : details) {
            // Adding a day before the modulo keeps times after midnight positive. For example, a
            // first start of 23:00 (1380) and an end of 01:30 (90) give (90 - 1380 + 1440) % 1440
            // = 150. A night longer than a day would wrap to small values.
            int start = (toMinutes(detail.getStart()) - first + MINUTES_OF_DAY) % MINUTES_OF_DAY;
            int end = (toMinutes(detail.getEnd()) - first + MINUTES_OF_DAY) % MINUTES_OF_DAY;
            segments.add(new BarSegment(start, end, stageColor(detail.getType())));
        }
        barView.setMode(BarMode.MODE_FLEXIBLE);
        barView.setLabelProvider(isSummary ? null : new SleepTimeLabelProvider(details));
        barView.setValue(-1);
        barView.setSegments(segments);
    }

    private int stageColor(int type) {
        // 2 deep, 1 light, and any other type awake, matching the stored sleep states.
        switch (type) {
            case 2:
                return ContextCompat.getColor(context, R.color.color_restful_bar_bg);
            case 1:
                return ContextCompat.getColor(context, R.color.color_light_bar_bg);
            default:
                return ContextCompat.getColor(context, R.color.color_awake_bar_bg);
        }
    }

    /**
     * "HH:mm" to minutes of the day.
     */
    private static int toMinutes(String time) {
        String[] parts = time.split(":");
        // "07:05" gives 425; spaces around either part are trimmed, and a string without a colon
        // throws.
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }
}
