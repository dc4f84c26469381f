/*
 * Drives the phone-state receiver by setting TelephonyManager's call state and sending the
 * matching broadcast, then checks what SimulatedBand received. The caller's number reaches the
 * band first; a name from the contacts provider registered here, or a label from the number lookup
 * on StubServer, follows. RxJava's io scheduler is swapped for trampoline so lookup work runs on
 * the calling thread, and EndCallShadow replaces TelecomManager.endCall so a rejected call is
 * recorded rather than acted on.
 */
package com.caltenex.band.my.broadcast;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.caltenex.band.my.model.db.MessagePush;
import com.caltenex.band.my.model.db.operation.BandMessagePushDaoOperation;
import com.caltenex.ble.conn.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import server.StubServer;

/** J40: a ringing call shows on the band and stops when answered; J41: the band rejects a ringing call. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IncomingReceiverTest.EndCallShadow.class)
public class IncomingReceiverTest {

    private final StubServer server = new StubServer();
    private Application app;
    private SimulatedBand band;

    @Before
    public void setUp() throws Exception {
        // begin() runs first because it resets SimulatedBand; band is read only after
        // startAppWithBoundBand.
        begin();
        // The receiver's work runs in turn with the broadcasts.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        startServer(server);
        // Registered under the contacts authority, so the app's number lookups reach Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        app = RuntimeEnvironment.getApplication();
        // Granted before the app starts, so the receiver's phone-state reads are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        startAppWithBoundBand();
        band = SimulatedBand.getInstance();
        MessagePush push = new MessagePush();
        push.setPhoneEnable(true);
        // Turns phone alerts on for the band before any call arrives.
        new BandMessagePushDaoOperation().saveBandMessagePush(push);
        // ended is static and survives earlier tests, so it is cleared here.
        EndCallShadow.ended = false;
    }

    @After
    public void tearDown() {
        // Returns the phone to idle first, so the receiver's ringing state does not carry into the
        // next test.
        phoneState(TelephonyManager.CALL_STATE_IDLE, null);
        // Each broadcast asked for the band service, which already runs.
        shadowOf(app).clearStartedServices();
        end();
        RxJavaPlugins.setIoSchedulerHandler(null);
        stopServer(server);
    }

    @Test
    public void callerShownThenOffHook() throws Exception {
        phoneState(TelephonyManager.CALL_STATE_RINGING, "4001234567");
        // The lookup answer comes through the server, so the test waits for the second message
        // instead of asserting after one idle.
        assertTrue(await(() -> band.messages.size() == 2));
        assertEquals("4001234567", band.messages.get(0).text);
        assertEquals(0, band.messages.get(0).type);
        assertEquals("骚扰电话", band.messages.get(1).text);

        phoneState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        assertTrue(band.log.contains("sendCall0ffHook"));

        // Idle between calls, so the next ring is handled as a new call.
        phoneState(TelephonyManager.CALL_STATE_IDLE, null);
        phoneState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        assertEquals(3, band.messages.size());
        // A number found in Contacts yields its display name as one message and no lookup message,
        // so the count rises from 2 to 3 only.
        assertEquals("Ann", band.messages.get(2).text);
    }

    @Test
    public void noLookupWithoutNetwork() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        phoneState(TelephonyManager.CALL_STATE_RINGING, "4001234567");
        // With no active network no lookup is made, leaving just the number.
        assertEquals(1, band.messages.size());
        assertEquals("4001234567", band.messages.get(0).text);
    }

    @Test
    public void bandRejectsRingingCall() {
        band.pressRejectCall();
        idle();
        // Rejecting while nothing rings leaves the call alone.
        assertFalse(EndCallShadow.ended);
        phoneState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        // Ringing is reported only after a RINGING broadcast; the band's reject then ends the call
        // through TelecomManager.
        assertTrue(IncomingReceiver.isRinging());
        band.pressRejectCall();
        idle();
        assertTrue(EndCallShadow.ended);
    }

    /** The system's side: the new state and its broadcast. */
    private void phoneState(int state, String number) {
        // The state is set before the broadcast, so TelephonyManager and the intent's extra
        // describe the same call.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(state, number);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Runs the receiver and whatever it posts to the main looper.
        idle();
    }

    /** Records that a call was ended. */
    @Implements(TelecomManager.class)
    public static class EndCallShadow extends ShadowTelecomManager {
        /**
         * Static, so the shadow Robolectric creates and the test share one flag; setUp clears it.
         */
        static boolean ended;

        @Implementation
        @Override
        public boolean endCall() {
            ended = true;
            return true;
        }
    }

    /** The phone's contacts: one, Ann at 5550100. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME});
            // PhoneLookup URIs carry the number as their last segment; any other number gets an
            // empty cursor.
            if ("5550100".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{"Ann"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider loaded; the write methods below return null or 0.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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
