/*
 * Builds the marker text for a heart-rate chart: the time at the start of the selected bar, taken
 * as an even share of the span from startMinute, followed by the rounded rate and the unit string.
 */
package com.caltenex.band.my.view.component.chart.marker;

import android.content.Context;

import com.caltenex.band.my.R;

import java.util.Locale;

/**
 * The marker of a heart-rate chart whose bars cover a time span evenly: the selected bar's time
 * and heart rate, e.g. "08:35  72 bpm".
 */
public class HeartRateMarkerView {

    private static final int DAY_MINUTES = 24 * 60;

    private final String unit;
    /** Minute of the day the first bar starts at. */
    private final int startMinute;
    /** Minutes covered by all bars. */
    private final int spanMinutes;

    public HeartRateMarkerView(Context context, int startMinute, int spanMinutes) {
        this.unit = context.getString(R.string.label_bpm);
        this.startMinute = startMinute;
        this.spanMinutes = spanMinutes;
    }

    public String getMarkerText(int index, int barCount, float heartRate) {
        // With startMinute 480, a 1440-minute span and index 3 of 48 bars, the minute is 480 + 90
        // = 570, shown as 09:30; the modulo wraps times past midnight, and integer division rounds
        // down to the bar's start.
        int minute = (startMinute + spanMinutes * index / barCount) % DAY_MINUTES;
        return String.format(Locale.getDefault(), "%02d:%02d  %d %s", minute / 60, minute % 60,
                Math.round(heartRate), unit);
    }
}
