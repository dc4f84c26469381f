/*
 * Robolectric tests of the message-push screen. The first flips rows of the push list and answers
 * the notification-access dialog. It then checks the simulated band and the stored MessagePush
 * record, which is written when the screen pauses and holds one bit per app type. The second
 * registers an in-test SMS content provider, enables the SMS row, grants READ_SMS and hands the
 * permission result to the screen. It then delivers messages through the provider, checking that
 * one reaches the band and that nothing more does once the row is off.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.MessagePushType;
import com.caltenex.band.my.model.db.MessagePush;
import com.caltenex.band.my.model.db.operation.BandMessagePushDaoOperation;
import com.caltenex.ble.conn.SimulatedBand;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J39: the push switches persist and reach the band; J42: an SMS reaches the band once READ_SMS is granted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class BandMessageManagerActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void switchesPersistAndReachTheBand() {
        startAppWithBoundBand();
        ActivityController<BandMessageManagerActivity> screen = open(BandMessageManagerActivity.class, null);
        RecyclerView rcv = screen.get().findViewById(R.id.rcv_message);
        // Calls, SMS, seven apps and other apps: the stand-in band shows no Line or Kakao.
        assertEquals(10, rcv.getAdapter().getItemCount());
        // Row 6 is the app row exercised below; checking its label guards the row indexes the test
        // relies on.
        assertEquals("WhatsApp", ((TextView) rcv.getChildAt(6).findViewById(R.id.tv_message_name)).getText().toString());

        // Turning on an app row asks for notification access through a dialog, and its positive
        // button must start the system notification-listener settings.
        switchOf(rcv, 6).setChecked(true);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Row 9 is the other-apps row. The band's flag is checked right away, before any pause, so
        // this setting is sent as soon as the switch changes.
        switchOf(rcv, 9).setChecked(true);
        assertTrue(SimulatedBand.getInstance().otherMessage);
        // Pausing is what stores the switches, so the record is read only after it.
        screen.pause();

        MessagePush push = new BandMessagePushDaoOperation().getBandMessagePush();
        // appEnable is a bit mask with one bit per MessagePushType value, so two enabled app rows
        // give the OR of their two shifted bits. Calls are kept in a separate phoneEnable flag
        // that was never switched on.
        assertEquals((1 << MessagePushType.WHATSAPP) | (1 << MessagePushType.OTHER), (int) push.getAppEnable());
        assertFalse(push.getPhoneEnable());

        // After a resume, switching row 6 off and pausing again must clear only its bit and keep
        // the other-apps bit.
        screen.resume();
        switchOf(rcv, 6).setChecked(false);
        screen.pause();
        assertEquals(1 << MessagePushType.OTHER, (int) new BandMessagePushDaoOperation().getBandMessagePush().getAppEnable());
    }

    @Test
    public void smsReachesBandAfterPermissionGrant() {
        SmsProvider sms = Robolectric.setupContentProvider(SmsProvider.class, "sms");
        startAppWithBoundBand();
        ActivityController<BandMessageManagerActivity> screen = open(BandMessageManagerActivity.class, null);
        RecyclerView rcv = screen.get().findViewById(R.id.rcv_message);
        // Row 1 is the SMS switch. It is turned on before the permission exists, and the shadow
        // grant plus a direct call of the result callback with request code 2 play the user
        // answering the prompt.
        switchOf(rcv, 1).setChecked(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        screen.get().onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_SMS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();

        // receive notifies the inbox URI and idles, so any observer has run and forwarded the
        // message before the band's list is read.
        sms.receive("+15550100", "See you at six");
        SimulatedBand.Message message = SimulatedBand.getInstance().messages.get(0);
        // The band text joins sender and body with a colon.
        assertEquals("+15550100:See you at six", message.text);
        assertEquals(MessagePushType.SMS, message.type);

        // With the row off and the screen paused, a second message must not be forwarded, so the
        // band still holds one.
        switchOf(rcv, 1).setChecked(false);
        screen.pause();
        sms.receive("+15550100", "Or seven");
        assertEquals(1, SimulatedBand.getInstance().messages.size());
    }

    private static SwitchButton switchOf(RecyclerView rcv, int row) {
        return rcv.getChildAt(row).findViewById(R.id.sbtn_message_push);
    }

    /** The phone's SMS store: an inbox that new messages arrive in. */
    public static class SmsProvider extends ContentProvider {
        /**
         * Rows in arrival order, each holding _id, address and body as strings.
         */
        private final List<String[]> inbox = new ArrayList<>();

        void receive(String address, String body) {
            // _id is the 1-based arrival index: the first message gets 1, the second 2.
            inbox.add(new String[]{String.valueOf(inbox.size() + 1), address, body});
            // Only the inbox URI is notified, and idle then runs whatever was posted in response
            // before receive returns.
            getContext().getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
            idle();
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Projection, selection and sort order are ignored; every query returns all three
            // columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "address", "body"});
            // Rows are added newest first, so a reader taking the first row gets the latest
            // message.
            for (int i = inbox.size() - 1; i >= 0; i--) {
                cursor.addRow(inbox.get(i));
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the inbox list needs no setup beyond
            // its field initializer.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
