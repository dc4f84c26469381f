/*
 * Binds each BandFunctionModel to a checkbox and name in a draggable list. It starts with no data,
 * so the list must be supplied later.
 */
package com.caltenex.band.my.view.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.BandFunctionModel;

/**
 * 可拖动修改排序的手环功能选项适配器。
 */
public class BandFunctionAdapter extends BaseItemDraggableAdapter<BandFunctionModel, BaseViewHolder> {

    public BandFunctionAdapter() {
        super(R.layout.item_band_function, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BandFunctionModel item) {
        helper.setChecked(R.id.cb_function, item.isEnable());
        helper.setText(R.id.tv_function_name, item.getName());

        CheckBox checkBox = helper.getView(R.id.cb_function);
        // Each bind attaches a fresh listener holding this adapter, the current item and the box,
        // so a recycled row acts on its new item.
        checkBox.setOnClickListener(new BandFunctionClickListener(this, item, checkBox));
    }

}
