/*
 * Looks up a phone number in the contacts through the PhoneLookup filter URI and returns the
 * display name of the first matching row.
 */
package com.caltenex.band.my.ui.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactNameResolver {

    private ContactNameResolver() {
    }

    /**
     * The display name of the contact with phoneNumber, or null when there is none. Needs
     * READ_CONTACTS; without it the query throws SecurityException.
     */
    public static String resolve(Context context, String phoneNumber) {
        // Uri.encode keeps characters such as + or # in the number from breaking the appended path
        // segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber));
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read; close runs in finally whether or not a name is found.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
