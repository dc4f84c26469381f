/*
 * Treats MESSAGE_PUSH as a single row: reads take the first row without a filter, and saving
 * reuses that row's key so the row is overwritten.
 */
package com.caltenex.band.my.model.db.operation;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.MessagePush;
import com.caltenex.band.my.model.db.greendao.MessagePushDao;

import java.util.List;

/**
 * The single row of message-push switches.
 */
public class BandMessagePushDaoOperation {

    private MessagePushDao dao() {
        return DatabaseSessionHolder.getInstance().getSession().getMessagePushDao();
    }

    /**
     * Null until the switches are first saved.
     */
    public MessagePush getBandMessagePush() {
        List<MessagePush> pushes = dao().queryBuilder().limit(1).list();
        return pushes.isEmpty() ? null : pushes.get(0);
    }

    /**
     * Stores the switches in place of the stored row.
     */
    public synchronized void saveBandMessagePush(MessagePush messagePush) {
        MessagePush old = getBandMessagePush();
        if (old != null) {
            // The caller's object takes the stored id, so insertOrReplace replaces the row instead
            // of adding another; with two rows, the unfiltered read could return either one.
            messagePush.setId(old.getId());
        }
        dao().insertOrReplace(messagePush);
    }
}
