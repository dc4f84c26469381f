/*
 * Binds each band menu row from its BandOperationItem.
 */
package com.caltenex.band.my.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.BandOperationModel;

/**
 * The band menu: one row per operation with its icon and name; the firmware row marks a new
 * version. Clicks are handled by the fragment.
 */
public class BandOperationAdapter extends BaseQuickAdapter<BandOperationModel.BandOperationItem, BaseViewHolder> {

    public BandOperationAdapter() {
        super(R.layout.item_band_operation);
    }

    @Override
    protected void convert(BaseViewHolder helper, BandOperationModel.BandOperationItem item) {
        helper.setImageResource(R.id.iv_operation_icon, item.getIcon());
        helper.setText(R.id.tv_operation_name, item.getName());
        // setGone shows the view when its argument is true and removes it from layout otherwise,
        // so only an item flagged with a new version shows the tag.
        helper.setGone(R.id.tv_new_version, item.isNewVersion());
    }
}
