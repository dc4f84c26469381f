/*
 * A dialog with two wheels, hours 00-23 and minutes 00-59, in which each item's position equals
 * the value it shows. setTime can therefore select items by value, and confirm reports the
 * selected positions directly as hour and minute. Both buttons dismiss the dialog; only confirm
 * calls the listener.
 */
package com.caltenex.band.my.view.component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.aigestudio.wheelpicker.WheelPicker;
import com.caltenex.band.my.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Hour and minute wheels; confirm hands the chosen time to the listener.
 */
public class PeriodChooseDialog extends Dialog implements View.OnClickListener {

    private final WheelPicker wheelHour;
    private final WheelPicker wheelMinute;
    private PeriodChooseListener listener;

    public PeriodChooseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wheel_choose);
        wheelHour = findViewById(R.id.wheel_first);
        wheelMinute = findViewById(R.id.wheel_second);
        // Position i shows i, so position 7 shows "07", and no offset is needed between position
        // and value.
        wheelHour.setData(twoDigits(24));
        wheelMinute.setData(twoDigits(60));
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);
    }

    public PeriodChooseDialog setOnPeriodChooseListener(PeriodChooseListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Positions are the values themselves, so hour is expected in 0-23 and minute in 0-59.
     */
    public PeriodChooseDialog setTime(int hour, int minute) {
        wheelHour.setSelectedItemPosition(hour);
        wheelMinute.setSelectedItemPosition(minute);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_confirm && listener != null) {
            listener.onPeriodChosen(wheelHour.getCurrentItemPosition(), wheelMinute.getCurrentItemPosition());
        }
        dismiss();
    }

    /**
     * "00" to count - 1.
     */
    private static List<String> twoDigits(int count) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            values.add(String.format(Locale.ENGLISH, "%02d", i));
        }
        return values;
    }

    public interface PeriodChooseListener {
        void onPeriodChosen(int hour, int minute);
    }
}
