/*
 * Lets a SegmentedBarView take each segment's text, and its centre given as a value on the bar,
 * from outside instead of from the segments.
 */
package com.caltenex.band.my.view.component.segmentedbar.label;

import com.caltenex.band.my.view.component.segmentedbar.BarSegment;

import java.util.List;

/**
 * Supplies the text under each segment of a SegmentedBarView and the value it is centred on.
 */
public interface SegmentLabelProvider {

    float getSegmentCenter(int segmentPosition, List<BarSegment> totalSegment);

    String getSegmentLabel(int segmentPosition);
}
