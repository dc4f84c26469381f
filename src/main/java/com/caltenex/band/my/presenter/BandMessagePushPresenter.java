/*
 * Builds the message push switch list from the stored MessagePush row, keeps the switches and the
 * row in step, and asks for what an enabled item needs. loadPushItems must run first: it fills
 * items and messagePush, which every later handler reads and savePushItems writes back. Calls and
 * SMS have their own boolean columns; each app type is one bit of appEnable, at position 1 <<
 * type. The other-apps row is stored as a bit too, but its shown state is replaced by the band's
 * answer to queryOtherMessage, and a change to it is sent to the band.
 */
package com.caltenex.band.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.caltenex.band.my.App;
import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.MessagePushModel;
import com.caltenex.band.my.model.MessagePushType;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.model.db.MessagePush;
import com.caltenex.band.my.model.db.operation.BandMessagePushDaoOperation;
import com.caltenex.band.my.view.MessagePushView;
import com.caltenex.ble.conn.callback.CRPDeviceOtherMessageCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The message push switches: calls, SMS and apps, kept in the MessagePush row (apps as a bit mask
 * by push type). Turning on an item asks for what it needs; the band keeps the other-apps switch.
 */
public class BandMessagePushPresenter implements BasePresenter, CRPDeviceOtherMessageCallback {

    /**
     * APP_TYPES and APP_NAMES are parallel: entry i of one is named by entry i of the other, so
     * both must change together. OTHER stays last because onOtherMessage updates the last row.
     */
    private static final int[] APP_TYPES = {MessagePushType.WECHAT, MessagePushType.QQ,
            MessagePushType.FACEBOOK, MessagePushType.TWITTER, MessagePushType.WHATSAPP,
            MessagePushType.SKYPE, MessagePushType.INSTAGRAM, MessagePushType.LINE,
            MessagePushType.KAKAO, MessagePushType.OTHER};
    private static final int[] APP_NAMES = {R.string.message_push_wechat, R.string.message_push_qq,
            R.string.message_push_facebook, R.string.message_push_twitter,
            R.string.message_push_whatsapp, R.string.message_push_skype,
            R.string.message_push_instagram, R.string.message_push_line,
            R.string.message_push_kakao, R.string.message_push_other};

    private BandMessagePushDaoOperation pushDao = new BandMessagePushDaoOperation();
    private MessagePush messagePush;
    /**
     * The rows in the order shown; the same list object is passed to the view on every redraw.
     */
    private List<MessagePushModel> items = new ArrayList<>();
    MessagePushView view;

    public void setView(MessagePushView view) {
        this.view = view;
    }

    /**
     * Line and Kakao are listed only for bands that show them; the other-apps row follows the
     * band's answer.
     */
    public void loadPushItems() {
        messagePush = pushDao.getBandMessagePush();
        if (messagePush == null) {
            messagePush = new MessagePush();
        }
        // A row never saved has a null mask, which is read as all apps off.
        int appEnable = messagePush.getAppEnable() != null ? messagePush.getAppEnable() : 0;
        items.clear();
        items.add(new MessagePushModel(MessagePushType.PHONE, android.R.drawable.sym_action_call,
                R.string.message_push_phone, Boolean.TRUE.equals(messagePush.getPhoneEnable())));
        items.add(new MessagePushModel(MessagePushType.SMS, android.R.drawable.sym_action_email,
                R.string.message_push_sms, Boolean.TRUE.equals(messagePush.getSmsEnable())));
        BaseBandModel bandModel = BandModelManager.getInstance().getBoundModel();
        boolean lineAndKakao = bandModel != null && bandModel.hasLineAndKakaoMessage();
        for (int i = 0; i < APP_TYPES.length; i++) {
            int type = APP_TYPES[i];
            if ((type == MessagePushType.LINE || type == MessagePushType.KAKAO) && !lineAndKakao) {
                continue;
            }
            // A row of type n is on when bit n is set. With n = 3 and appEnable = 9 (binary 1001),
            // 9 & 8 is 8, so the row is on. Types must be below 32, because Java uses only the low
            // five bits of an int shift count.
            items.add(new MessagePushModel(type, android.R.drawable.sym_action_chat, APP_NAMES[i],
                    (appEnable & (1 << type)) != 0));
        }
        view.showPushItems(items);
        // The band's answer arrives in onOtherMessage, with this presenter as the callback.
        BandCommandManager.getInstance().queryOtherMessage(this);
    }

    @Override
    public void onOtherMessage(boolean enable) {
        // The other-apps row is the last one added, because OTHER is last in APP_TYPES and is
        // never skipped.
        items.get(items.size() - 1).setEnable(enable);
        if (view != null) {
            view.showPushItems(items);
        }
    }

    /**
     * Calls need the contacts and call log permissions, SMS the SMS one, apps the notification
     * access.
     */
    public void onPushItemChecked(int id) {
        // The switch state is stored before any permission prompt, so a denial has to undo it
        // afterwards through onPermissionDenied. For app rows the dialog appears only while this
        // package is missing from the enabled notification listeners.
        savePushItems();
        if (id == MessagePushType.PHONE) {
            view.requestCallPermissions();
        } else if (id == MessagePushType.SMS) {
            view.requestSmsPermission();
        } else if (!NotificationManagerCompat.getEnabledListenerPackages(App.getAppContext())
                .contains(App.getAppContext().getPackageName())) {
            view.showNotificationAccessDialog();
        }
    }

    public void onSpecialItemChanged(boolean enable) {
        // Sends the new state to the band, then stores every row, the other-apps bit included.
        BandCommandManager.getInstance().sendOtherMessageState(enable);
        savePushItems();
    }

    /**
     * Turns the item off again.
     */
    public void onPermissionDenied(int id) {
        for (MessagePushModel item : items) {
            if (item.getId() == id) {
                item.setEnable(false);
            }
        }
        view.showPushItems(items);
        savePushItems();
    }

    /**
     * Opens the system page where the app is allowed to read notifications.
     */
    public void onLinkClicked(Context context) {
        context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    /**
     * Rows not listed keep their stored state.
     */
    private void savePushItems() {
        // Starts from the stored mask, so the bits of rows skipped in loadPushItems keep their
        // values. Every listed app row sets or clears its own bit.
        int appEnable = messagePush.getAppEnable() != null ? messagePush.getAppEnable() : 0;
        for (MessagePushModel item : items) {
            if (item.getId() == MessagePushType.PHONE) {
                messagePush.setPhoneEnable(item.isEnable());
            } else if (item.getId() == MessagePushType.SMS) {
                messagePush.setSmsEnable(item.isEnable());
            } else if (item.isEnable()) {
                appEnable |= 1 << item.getId();
            } else {
                appEnable &= ~(1 << item.getId());
            }
        }
        messagePush.setAppEnable(appEnable);
        pushDao.saveBandMessagePush(messagePush);
    }

    /**
     * Unchecked rows reach no callback, so every row is stored when the screen leaves.
     */
    @Override
    public void pause() {
        savePushItems();
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        view = null;
    }
}
