/*
 * Binds the me tab rows from UserSettingItem: the icon, the name and, for every type but WEBSITE,
 * the warranty content text.
 */
package com.caltenex.band.my.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.UserSettingModel;

import java.util.List;

/**
 * The me tab rows: icon and name; the after-sales e-mail and phone rows also show the address or
 * number. Clicks are handled by the fragment.
 */
public class UserSettingAdapter extends BaseQuickAdapter<UserSettingModel.UserSettingItem, BaseViewHolder> {

    public UserSettingAdapter(List<UserSettingModel.UserSettingItem> data) {
        super(R.layout.item_user_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSettingModel.UserSettingItem item) {
        // The cast fixes getView's generic return type to ImageView for the icon's into call.
        item.getIcon().into((ImageView) helper.getView(R.id.iv_setting_icon));
        helper.setText(R.id.tv_setting_name, item.getName());
        // The website opens under its name, so its URL is not shown.
        helper.setText(R.id.tv_setting_content,
                item.getType() == UserSettingModel.SettingType.WEBSITE ? null : item.getWarrantyContent());
    }
}
