/*
 * Fills the step summary text views from a Step record: step count, distance, calories, and an
 * active time derived from the steps. Each field shows the blank placeholder when no record is
 * given.
 */
package com.caltenex.band.my.summary;

import android.content.Context;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.util.DistanceFormatter;
import com.caltenex.band.my.helper.format.NumberFormatter;
import com.caltenex.band.my.model.db.Step;
import com.caltenex.band.my.util.ActivityUtils;

public class StepSummaryBinder {

    private StepSummaryBinder() {
    }

    public static void bindStepSummary(Context context, String date, Step step, TextView dateTextView,
                                       TextView stepTextView, TextView distanceTextView, TextView calorieTextView,
                                       TextView activeTimeTextView) {
        String dataBlank = context.getString(R.string.data_blank);
        String steps = dataBlank;
        // The blank distance still carries the unit text from DistanceFormatter.
        String distance = dataBlank + " " + DistanceFormatter.distanceUnit(context);
        String calory = dataBlank;
        String activityTime = dataBlank;
        if (step != null) {
            // A null step count is treated as 0, and the active time is computed from that same
            // count.
            int stepValue = step.getSteps() != null ? step.getSteps() : 0;
            steps = String.valueOf(stepValue);
            distance = DistanceFormatter.formatDistance(context, step.getDistance());
            calory = NumberFormatter.format(step.getCalory());
            activityTime = NumberFormatter.format(ActivityUtils.calcActivityTime(stepValue));
        }
        dateTextView.setText(date);
        stepTextView.setText(steps);
        distanceTextView.setText(distance);
        // Calories and active time are inserted into localised format strings, so the placeholder
        // also appears inside those strings.
        calorieTextView.setText(String.format(context.getString(R.string.activity_calorie), calory));
        activeTimeTextView.setText(String.format(context.getString(R.string.activity_time), activityTime));
    }
}
