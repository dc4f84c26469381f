/*
 * Writes a heart-rate value into a TextView and substitutes a placeholder string when there is no
 * reading.
 */
package com.caltenex.band.my.BandSettingView.MeasureConfig;

import android.content.Context;
import android.widget.TextView;

import com.caltenex.band.my.R;

public class HeartRateTextHelper {

    private HeartRateTextHelper() {
    }

    /**
     * The heart rate as a number; 0 or less (no data) shows the blank placeholder.
     */
    public static void showHeartRate(Context context, TextView textView, int heartRate) {
        // Example: 72 shows "72", while 0 and -1 both show the R.string.data_blank text. The
        // context is used only to resolve that string.
        if (heartRate > 0) {
            textView.setText(String.valueOf(heartRate));
        } else {
            textView.setText(context.getString(R.string.data_blank));
        }
    }
}
