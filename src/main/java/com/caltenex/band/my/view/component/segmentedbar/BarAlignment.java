/*
 * Int constants choosing left or right alignment for a segmented bar.
 */
package com.caltenex.band.my.view.component.segmentedbar;

public class BarAlignment {

  public static final int ALIGN_LEFT = 0;
  public static final int ALIGN_RIGHT = 1;
}
