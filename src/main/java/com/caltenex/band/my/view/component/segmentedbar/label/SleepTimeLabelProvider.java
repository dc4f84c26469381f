/*
 * Supplies segmented-bar labels from a list of sleep-time details. A segment's center is the
 * midpoint of its value range, and its label joins the detail's start and end with a hyphen. The
 * same position indexes both the segment list and details, so the two lists must line up entry for
 * entry.
 */
package com.caltenex.band.my.view.component.segmentedbar.label;

import com.caltenex.band.my.model.SleepTimeDistributionModel;
import com.caltenex.band.my.view.component.segmentedbar.BarSegment;

import java.util.List;

public class SleepTimeLabelProvider implements SegmentLabelProvider {

    private List<SleepTimeDistributionModel.DetailBean> details;

    public SleepTimeLabelProvider(List<SleepTimeDistributionModel.DetailBean> details) {
        this.details = details;
    }

    @Override
    public float getSegmentCenter(int segmentPosition, List<BarSegment> totalSegment) {
        BarSegment barSegment = totalSegment.get(segmentPosition);
        // Example: min 2 and max 6 give 4; a segment whose range was never set gives (-1 + -1) / 2
        // = -1.
        return (barSegment.getMinValue() + barSegment.getMaxValue()) / 2;
    }

    @Override
    public String getSegmentLabel(int segmentPosition) {
        // Throws IndexOutOfBoundsException when segmentPosition is past the end of details, even
        // if the segment list is longer.
        SleepTimeDistributionModel.DetailBean detail = details.get(segmentPosition);
        return detail.getStart() + "-" + detail.getEnd();
    }
}
