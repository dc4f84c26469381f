/*
 * Assembles the list for the view in one pass: six fixed items, each with a Picasso request for a
 * platform icon, then one item for each Warranty row of the bound band whose type is 1 to 3. Each
 * warranty item takes its label from the string resource the row names, or else the row's default
 * text, and its icon from MenuItemSaver's file for the row's icon name.
 */
package com.caltenex.band.my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caltenex.band.my.R;
import com.caltenex.band.my.bandconfig.MenuItemSaver;
import com.caltenex.band.my.contract.UserSettingView;
import com.caltenex.band.my.model.UserSettingModel;
import com.caltenex.band.my.model.UserSettingModel.SettingType;
import com.caltenex.band.my.model.UserSettingModel.UserSettingItem;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.caltenex.band.my.model.db.Warranty;
import com.caltenex.band.my.model.db.operation.WarrantyDaoOperation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the me tab: the fixed items, then the bound band's after-sales items (website, e-mail,
 * phone) from its Warranty rows.
 */
public class UserSettingPresenter implements BasePresenter {

    /**
     * Warranty types 1, 2 and 3, in that order.
     */
    private static final SettingType[] WARRANTY_TYPES = {SettingType.WEBSITE, SettingType.E_MAIL, SettingType.Tel};

    private UserSettingView view;

    public void setView(UserSettingView view) {
        this.view = view;
    }

    public void loadUserSettings(Context context) {
        // The items carry Picasso requests, not images; nothing loads until the view uses them.
        Picasso picasso = Picasso.get();
        List<UserSettingItem> items = new ArrayList<>();
        items.add(new UserSettingItem(SettingType.USER_INFO, context.getString(R.string.user_info),
                picasso.load(android.R.drawable.ic_menu_myplaces)));
        items.add(new UserSettingItem(SettingType.GOAL_STEP_SETTING, context.getString(R.string.goal_step_setting),
                picasso.load(android.R.drawable.ic_menu_compass)));
        items.add(new UserSettingItem(SettingType.WECHAT_SPORT, context.getString(R.string.wechat_sport),
                picasso.load(android.R.drawable.ic_menu_share)));
        items.add(new UserSettingItem(SettingType.USER_GUIDANCE, context.getString(R.string.user_guidance),
                picasso.load(android.R.drawable.ic_menu_help)));
        items.add(new UserSettingItem(SettingType.FEEDBACK, context.getString(R.string.feedback),
                picasso.load(android.R.drawable.ic_menu_edit)));
        items.add(new UserSettingItem(SettingType.ABOUT, context.getString(R.string.about),
                picasso.load(android.R.drawable.ic_menu_info_details)));

        String broadcastName = BandInfoManager.getBroadcastName();
        // Without a bound band name only the fixed items are shown.
        if (!TextUtils.isEmpty(broadcastName)) {
            MenuItemSaver menuItemSaver = new MenuItemSaver();
            for (Warranty warranty : new WarrantyDaoOperation().queryAll(broadcastName)) {
                // A null type becomes 0 and is skipped; type 2, for example, picks index 1,
                // E_MAIL.
                int type = warranty.getType() == null ? 0 : warranty.getType();
                if (type < 1 || type > WARRANTY_TYPES.length) {
                    continue;
                }
                // The label resource the server names, else its fallback text.
                int label = context.getResources().getIdentifier(warranty.getString_var(), "string",
                        context.getPackageName());
                UserSettingItem item = new UserSettingItem(WARRANTY_TYPES[type - 1],
                        label != 0 ? context.getString(label) : warranty.getDefault_text(),
                        picasso.load(menuItemSaver.getIconFile(warranty.getIcon())));
                item.setWarrantyContent(warranty.getContent());
                items.add(item);
            }
        }

        UserSettingModel userSettingModel = new UserSettingModel();
        userSettingModel.setUserSettingItems(items);
        // view must be set by now; destroy clears it.
        view.showUserSettings(userSettingModel);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        view = null;
    }
}
