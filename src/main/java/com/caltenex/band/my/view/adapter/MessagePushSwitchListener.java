/*
 * A per-row switch listener for BandMessagePushAdapter, created with the row's item and holder.
 */
package com.caltenex.band.my.view.adapter;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.model.MessagePushModel;

/**
 * Stores a row's new state in its item, then reports the row position, the item's push type and
 * the state to the adapter's listener.
 */
class MessagePushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final BandMessagePushAdapter adapter;
    final MessagePushModel item;
    final BaseViewHolder helper;

    MessagePushSwitchListener(BandMessagePushAdapter adapter, MessagePushModel item, BaseViewHolder helper) {
        this.adapter = adapter;
        this.item = item;
        this.helper = helper;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The item is updated before the listener check, so the new state is kept even when no
        // listener is set.
        item.setEnable(isChecked);
        if (adapter.listener != null) {
            // The position is read when the switch toggles, not when the row was bound, so it is
            // current even if rows have moved since binding.
            adapter.listener.onItemChecked(helper.getLayoutPosition(), item.getId(), isChecked);
        }
    }
}
