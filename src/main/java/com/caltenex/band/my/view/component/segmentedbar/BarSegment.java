/*
 * Mutable value object for one segment of a segmented bar: a color, an optional value range, a
 * label, a sub-label and description text. Each constructor fills a different subset of these, and
 * the fields it skips stay null, or -1 for the range. Setters and the chaining with* methods
 * change the same instance in place. toString leaves out label and subLabel.
 */
package com.caltenex.band.my.view.component.segmentedbar;

public class BarSegment {
    private String descriptionText;
    private String label;
    private int color;
    /**
     * A value of -1 means the range was never set; the label-only constructor leaves both bounds
     * at -1.
     */
    private float minValue = -1;
    private float maxValue = -1;
    private String subLabel;

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public String getSubLabel() {
        return subLabel;
    }

    @Override
    public String toString() {
        return "Segment{" +
            "descriptionText='" + descriptionText + '\'' +
            ", color=" + color +
            ", minValue=" + minValue +
            ", maxValue=" + maxValue +
            '}';
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns this so calls can be chained, for example new BarSegment(0, 5,
     * red).withDescriptionText(d).withSubLabel(s).
     */
    public BarSegment withDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
        return this;
    }

    public BarSegment withSubLabel(String subLabel) {
        this.subLabel = subLabel;
        return this;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public BarSegment(float minValue, float maxValue, String descriptionText, int color) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.descriptionText = descriptionText;
        this.color = color;
    }

    /**
     * Leaves the range at -1..-1, so a midpoint taken from this segment's bounds comes out as -1.
     */
    public BarSegment(String label, String descriptionText, int color) {
        this.label = label;
        this.descriptionText = descriptionText;
        this.color = color;
    }

    public BarSegment(float minValue, float maxValue, int color) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.color = color;
    }

    public BarSegment(float minValue, float maxValue, String label, String descriptionText, int color) {
        this.minValue = minValue;
        this.maxValue = maxValue;

        this.label = label;
        this.descriptionText = descriptionText;
        this.color = color;
    }
}
