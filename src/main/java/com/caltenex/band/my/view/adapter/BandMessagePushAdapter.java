/*
 * Shows each message push option with its icon, name and an on/off switch. On each bind the switch
 * state is set without firing an event, then a MessagePushSwitchListener holding this adapter, the
 * item and the holder is attached. The ItemCheckedChangeListener set by
 * setOnItemCheckedChangeListener sits in a package-visible field and stays null until it is set.
 */
package com.caltenex.band.my.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.MessagePushModel;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 消息推送信息项适配器。
 */
public class BandMessagePushAdapter extends BaseQuickAdapter<MessagePushModel, BaseViewHolder> {
    ItemCheckedChangeListener listener;

    public BandMessagePushAdapter() {
        super(R.layout.item_message);
    }

    public void setOnItemCheckedChangeListener(ItemCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessagePushModel item) {
        helper.setImageResource(R.id.iv_message_icon, item.getIcon());
        helper.setText(R.id.tv_message_name, item.getName());

        SwitchButton sbtnMessagePush = helper.getView(R.id.sbtn_message_push);
        sbtnMessagePush.setCheckedNoEvent(item.isEnable());
        sbtnMessagePush.setOnCheckedChangeListener(new MessagePushSwitchListener(this, item, helper));
    }

    public interface ItemCheckedChangeListener {
        /**
         * Carries the row position, an id and the new enabled flag.
         */
        void onItemChecked(int pos, int id, boolean enable);
    }
}
