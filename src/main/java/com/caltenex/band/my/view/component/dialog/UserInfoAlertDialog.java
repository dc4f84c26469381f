/*
 * A dialog of up to three wheels for picking one profile value. Callers fill the value wheel with
 * showValues, optionally the inches wheel with showRange and the unit wheel with showUnits, then
 * show the dialog. Both buttons dismiss it, but only confirm first calls the callback, which reads
 * the choice back through the getters while the wheels still hold it.
 */
package com.caltenex.band.my.view.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.caltenex.band.my.R;

import java.util.List;

/**
 * Edits one profile value: a wheel of values, a wheel of inches for imperial lengths (hidden
 * until options arrive) and a unit wheel. Confirm tells the callback, which reads the choice.
 */
public class UserInfoAlertDialog extends Dialog implements View.OnClickListener {

    private final WheelPicker wpValue;
    private final WheelPicker wpRange;
    private final WheelPicker wpUnit;
    private List<String> values;
    private List<String> ranges;
    private UserInfoAlertCallback callback;

    public UserInfoAlertDialog(Context context, String title) {
        super(context);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_info);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        wpValue = findViewById(R.id.wp_user_info);
        wpRange = findViewById(R.id.wp_user_info_range);
        wpUnit = findViewById(R.id.wp_user_info_unit);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);
    }

    /**
     * Returns this so the callback can be set in the same expression that creates the dialog.
     */
    public UserInfoAlertDialog setUserInfoAlertCallback(UserInfoAlertCallback callback) {
        this.callback = callback;
        return this;
    }

    public void showValues(List<String> values, int position) {
        this.values = values;
        wpValue.setData(values);
        wpValue.setSelectedItemPosition(position);
    }

    public void showRange(List<String> ranges, int position) {
        this.ranges = ranges;
        wpRange.setData(ranges);
        wpRange.setSelectedItemPosition(position);
        wpRange.setVisibility(View.VISIBLE);
    }

    public void setUnitVisible(boolean visible) {
        wpUnit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showUnits(List<String> units) {
        wpUnit.setData(units);
    }

    public int getSelectedPosition() {
        return wpValue.getCurrentItemPosition();
    }

    /**
     * values is null until showValues has run, so that call must come first; the wheel position is
     * mapped back into the list, e.g. position 2 of [150, 151, 152] gives 152.
     */
    public String getSelectedValue() {
        return values.get(wpValue.getCurrentItemPosition());
    }

    /**
     * The chosen inches, or null while that wheel is hidden.
     */
    public String getSelectedRange() {
        return ranges == null ? null : ranges.get(wpRange.getCurrentItemPosition());
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss so it can still read the wheel positions; cancel skips
        // it and only dismisses.
        if (v.getId() == R.id.tv_dialog_confirm && callback != null) {
            callback.onConfirm();
        }
        dismiss();
    }

    public interface UserInfoAlertCallback {
        void onConfirm();
    }
}
