/*
 * Wraps the platform DatePicker in a dialog that works in 1-based months. setDate and the confirm
 * callback shift between that and the picker's 0-based months, and the latest choosable date is
 * fixed when the dialog is built. Both buttons dismiss the dialog; only confirm calls the
 * listener.
 */
package com.caltenex.band.my.view.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;

import com.caltenex.band.my.R;

/**
 * A date picker up to today; confirm hands the year, month (1-12) and day to the listener.
 */
public class DateChooseDialog extends Dialog implements View.OnClickListener {

    private final DatePicker datePicker;
    private DateSelectListener listener;

    public DateChooseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_choose);
        datePicker = findViewById(R.id.date_picker);
        // Future dates cannot be picked; the limit is the time the dialog was constructed, not the
        // time it is shown.
        datePicker.setMaxDate(System.currentTimeMillis());
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);
    }

    public DateChooseDialog setDate(int year, int month, int day) {
        // DatePicker months are 0-based, so a month of 1-12 is shifted down here and back up in
        // onClick.
        datePicker.updateDate(year, month - 1, day);
        return this;
    }

    public DateChooseDialog setOnDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_confirm && listener != null) {
            listener.onDateSelected(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
        }
        dismiss();
    }

    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day);
    }
}
