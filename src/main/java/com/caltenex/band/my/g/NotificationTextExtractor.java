/*
 * Turns a posted Notification into one "title:content" string. getNotificationText reads the title
 * and text from the notification's extras bundle. When no text is found there, it falls back to
 * reflecting into the notification's RemoteViews. buildMessage then joins the two after
 * formatTitle has cleaned the title. Every member is static, and no state is kept between calls.
 */
package com.caltenex.band.my.g;

import android.app.Notification;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class NotificationTextExtractor {

    private static final String WHATSAPP_NAME = "WhatsApp";
    private static final String SKYPE_NAME = "Skype";

    private static final String ACTIONS_FIELD_NAME = "mActions";
    private static final String TYPE_KEY = "type";
    private static final String VALUE_KEY = "value";
    private static final int TYPE_ACTION_BASE = 9;
    private static final int TYPE_ACTION_LIMIT = 10;
    private static final String SEPARATOR = ":";

    /**
     * Content comes from EXTRA_TEXT_LINES when that array is non-empty, and otherwise from
     * EXTRA_TEXT. A null extras bundle leaves both title and content null.
     */
    public static String getNotificationText(Notification notification) {
        Bundle extras = notification.extras;
        String title = null;
        String content = null;

        if (extras != null) {
            title = getBundleString(extras, Notification.EXTRA_TITLE);
            Logger.d("title: " + title);

            CharSequence[] charSequences = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
            // The last line that is non-empty after normalizing wins: lines {" Hi ", "", "Bye"}
            // give "Bye". If every line is empty, content stays null.
            if (charSequences != null && charSequences.length > 0) {
                for (CharSequence msg : charSequences) {
                    msg = normalizeText(msg);
                    Logger.d("msg: " + msg);
                    if (!TextUtils.isEmpty(msg)) {
                        content = msg.toString();
                    }
                }
            } else {
                content = getBundleString(extras, Notification.EXTRA_TEXT);
            }
        }

        // Reached both when the extras held no text and when every line normalized to empty.
        if (TextUtils.isEmpty(content)) {
            content = getRemoteViewText(notification);
        }

        Logger.d("content: " + content);
        return buildMessage(title, content);
    }

    // Reads the last "value" field of the RemoteViews actions via reflection
    private static String getRemoteViewText(Notification notification) {
        RemoteViews remoteView = null;
        String content = null;
        // The expanded layout is preferred over the collapsed one.
        if (notification.bigContentView != null) {
            remoteView = notification.bigContentView;
        } else if (notification.contentView != null) {
            remoteView = notification.contentView;
        }

        if (remoteView == null) {
            return null;
        }

        try {
            // Any reflection failure, such as a missing field or refused access, is caught below
            // and yields null.
            Field field = remoteView.getClass().getDeclaredField(ACTIONS_FIELD_NAME);
            field.setAccessible(true);
            @SuppressWarnings("unchecked") ArrayList<Parcelable> actions = (ArrayList<Parcelable>) field
                    .get(remoteView);

            // Each action that has a non-null field named value overwrites content, so the last
            // such action in the list decides the result.
            for (Parcelable parcelable : actions) {
                Object value = null;

                // getDeclaredFields sees only the action's own class, not fields inherited from a
                // superclass.
                Field[] fields = parcelable.getClass().getDeclaredFields();
                for (Field actionField : fields) {
                    actionField.setAccessible(true);
                    String fieldName = actionField.getName();
                    Logger.d("field name: " + fieldName);
                    switch (fieldName) {
                        case VALUE_KEY:
                            value = actionField.get(parcelable);
                            break;
                        default:
                            break;
                    }

                }
                if (value != null) {
                    content = value.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return content;
    }

    @Nullable
    private static String getBundleString(Bundle bundle, String key) {
        CharSequence csq = bundle.getCharSequence(key);
        return csq != null ? csq.toString() : null;
    }

    @Nullable
    private static String normalizeText(@Nullable CharSequence text) {
        if (text == null) {
            return null;
        }

        String str = text.toString();
        // Trims whitespace at both ends and collapses runs of newlines, so "  a\n\n\nb " becomes
        // "a\nb".
        return str.replaceAll("(\\s+$|^\\s+)", "").replaceAll("\n+", "\n");
    }

    /**
     * Title and content are joined with no space: "Anna" and " hi " give "Anna:hi". When both are
     * empty, the result is an empty string.
     */
    private static String buildMessage(String title, String content) {
        StringBuilder builder = new StringBuilder();
        title = formatTitle(title);
        if (!TextUtils.isEmpty(title)) {
            builder.append(title);
        }
        if (!TextUtils.isEmpty(content)) {
            builder.append(content.trim());
        }

        return builder.toString();
    }

    private static String formatTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        title = title.trim();
        // Titles starting with WhatsApp or Skype are dropped, so the message is the content alone.
        if (title.startsWith(WHATSAPP_NAME) || title.startsWith(SKYPE_NAME)) {
            return null;
        }
        // A title already ending in a colon is kept as it is, so "Anna:" does not become "Anna::".
        if (!title.endsWith(SEPARATOR)) {
            title += SEPARATOR;
        }
        return title;
    }

}
