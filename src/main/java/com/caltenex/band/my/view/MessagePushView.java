/*
 * Callbacks for the message push screen: the switch items, plus the permission requests and
 * notification access prompt they can need.
 */
package com.caltenex.band.my.view;

import com.caltenex.band.my.model.MessagePushModel;

import java.util.List;

/**
 * The message push switches.
 */
public interface MessagePushView {

    void showPushItems(List<MessagePushModel> items);

    /**
     * Contacts, then the call log and phone.
     */
    void requestCallPermissions();

    void requestSmsPermission();

    void showNotificationAccessDialog();
}
