/*
 * A click listener that writes a row's check box state into its BandFunctionModel.
 */
package com.caltenex.band.my.view.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.caltenex.band.my.model.BandFunctionModel;

/**
 * Copies the row's check mark into its function.
 */
class BandFunctionClickListener implements View.OnClickListener {
    final BandFunctionAdapter adapter;
    final BandFunctionModel item;
    final CheckBox checkBox;

    BandFunctionClickListener(BandFunctionAdapter adapter, BandFunctionModel item, CheckBox checkBox) {
        this.adapter = adapter;
        this.item = item;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // A CheckBox toggles itself before its click listeners run, so isChecked already gives the
        // new state.
        item.setEnable(checkBox.isChecked());
    }
}
