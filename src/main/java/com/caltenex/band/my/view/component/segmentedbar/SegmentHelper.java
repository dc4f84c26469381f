/*
 * Package-private class that declares no fields or methods.
 */
package com.caltenex.band.my.view.component.segmentedbar;

class SegmentHelper {
}
