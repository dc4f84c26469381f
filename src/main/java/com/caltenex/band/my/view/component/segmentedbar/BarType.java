/*
 * Int constants marking a segment's place in a bar: start, middle or end.
 */
package com.caltenex.band.my.view.component.segmentedbar;

public class BarType {
    // segment type define
    public static final int TYPE_START = 0;
    public static final int TYPE_MIDDLE = 1;
    public static final int TYPE_END = 2;
}
