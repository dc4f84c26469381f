/*
 * Int constants choosing a fixed or flexible segmented bar mode.
 */
package com.caltenex.band.my.view.component.segmentedbar;

public class BarMode {
    // mode define
    public static final int MODE_FIXED = 0;
    public static final int MODE_FLEXIBLE = 1;
}
