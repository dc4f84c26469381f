/*
 * A dialog with one wheel listing day counts from minDays to maxDays. It reuses the two-wheel
 * layout with the second wheel hidden. Wheel positions are offsets from minDays: setPeriod fills
 * the wheel and selects a position derived from days, and confirm adds minDays back to the
 * selected position before calling the listener. Both buttons dismiss the dialog.
 */
package com.caltenex.band.my.view.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.aigestudio.wheelpicker.WheelPicker;
import com.caltenex.band.my.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of day counts (cycle or period length); confirm hands the chosen number of days to the
 * listener.
 */
public class PhysiologcalPeriodDialog extends Dialog implements View.OnClickListener {

    private final WheelPicker wheelDays;
    /**
     * Kept because position 0 stands for minDays, so a position is turned back into days by adding
     * it.
     */
    private int minDays;
    private PeriodSelectListener listener;

    public PhysiologcalPeriodDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wheel_choose);
        wheelDays = findViewById(R.id.wheel_first);
        // Shares the two-wheel layout with PeriodChooseDialog, so the unused second wheel is
        // hidden.
        findViewById(R.id.wheel_second).setVisibility(View.GONE);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);
    }

    /**
     * Offers minDays to maxDays, days selected.
     */
    public PhysiologcalPeriodDialog setPeriod(int minDays, int maxDays, int days) {
        this.minDays = minDays;
        List<String> values = new ArrayList<>();
        for (int i = minDays; i <= maxDays; i++) {
            values.add(getContext().getString(R.string.physiologcal_days_format, i));
        }
        wheelDays.setData(values);
        // The position is days minus minDays, clamped: with min 21, max 35 and days 28, position 7
        // is selected; days above max select the last item, and days below min the first.
        wheelDays.setSelectedItemPosition(Math.max(0, Math.min(days, maxDays) - minDays));
        return this;
    }

    public PhysiologcalPeriodDialog setOnPeriodSelectListener(PeriodSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_confirm && listener != null) {
            // Adds minDays back, so position 7 with min 21 reports 28.
            listener.onPeriodSelected(minDays + wheelDays.getCurrentItemPosition());
        }
        dismiss();
    }

    public interface PeriodSelectListener {
        void onPeriodSelected(int period);
    }
}
