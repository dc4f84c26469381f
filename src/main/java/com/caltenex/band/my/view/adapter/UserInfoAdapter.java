/*
 * Profile list rows that show each UserInfoModel's name and content text.
 */
package com.caltenex.band.my.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.UserInfoModel;

/**
 * The profile rows: label and formatted value. Clicks are handled by the activity.
 */
public class UserInfoAdapter extends BaseQuickAdapter<UserInfoModel, BaseViewHolder> {

    public UserInfoAdapter() {
        super(R.layout.item_user_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoModel item) {
        // Both texts come ready-made from the model; the adapter formats nothing.
        helper.setText(R.id.tv_user_info_name, item.getName());
        helper.setText(R.id.tv_user_info_content, item.getContent());
    }
}
