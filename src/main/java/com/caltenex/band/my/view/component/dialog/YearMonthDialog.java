/*
 * Picks a year and a month with two wheels. setYearMonth fills the year wheel around a centre year
 * and selects both wheels, and confirm turns the wheel positions back into numbers for the
 * listener before dismissing.
 */
package com.caltenex.band.my.view.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.aigestudio.wheelpicker.WheelPicker;
import com.caltenex.band.my.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Year and month wheels (ten years either side of the given year); confirm hands the year and the
 * month (1-12) to the listener.
 */
public class YearMonthDialog extends Dialog implements View.OnClickListener {

    private static final int YEARS_AROUND = 10;

    private final WheelPicker wheelYear;
    private final WheelPicker wheelMonth;
    private int firstYear;
    private OnYearMonthChangedListener listener;

    public YearMonthDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wheel_choose);
        wheelYear = findViewById(R.id.wheel_first);
        wheelMonth = findViewById(R.id.wheel_second);
        // getShortMonths returns thirteen entries, so only the first twelve, January to December,
        // go on the wheel; position plus one is then the month number.
        wheelMonth.setData(Arrays.asList(new DateFormatSymbols().getShortMonths()).subList(0, 12));
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);
    }

    public YearMonthDialog setYearMonth(int year, int month) {
        // firstYear anchors the mapping from position to year: for 2020 the wheel holds 2010 to
        // 2030 (21 entries), position 10 is 2020, and a confirm at position 13 reports 2023. This
        // must be called before confirm, as firstYear starts at 0.
        firstYear = year - YEARS_AROUND;
        List<Integer> years = new ArrayList<>();
        for (int i = firstYear; i <= year + YEARS_AROUND; i++) {
            years.add(i);
        }
        wheelYear.setData(years);
        wheelYear.setSelectedItemPosition(YEARS_AROUND);
        // month is expected as 1-12, while the wheel is zero-based.
        wheelMonth.setSelectedItemPosition(month - 1);
        return this;
    }

    public YearMonthDialog setOnYearMonthChangedListener(OnYearMonthChangedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_confirm && listener != null) {
            listener.onYearMonthChanged(firstYear + wheelYear.getCurrentItemPosition(), wheelMonth.getCurrentItemPosition() + 1);
        }
        dismiss();
    }

    public interface OnYearMonthChangedListener {
        void onYearMonthChanged(int year, int month);
    }
}
