/*
 * Feeds posted notifications straight into the notification listener service and checks that only
 * apps whose push bit is on reach the simulated band. The text reaches the band as title and text
 * joined by a colon. Push settings are saved to the database before the service is created, and
 * each notification is built through the posted helper.
 */
package com.caltenex.band.my.g;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;

import com.caltenex.band.my.model.MessagePushType;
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

/** J43: an app's notification reaches the band as text while its push is on. */
@RunWith(RobolectricTestRunner.class)
public class BandNotificationServiceTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void notificationOfPushedAppReachesBand() {
        startAppWithBoundBand();
        MessagePush push = new MessagePush();
        // The app mask has one bit per MessagePushType index, so 1 << WHATSAPP turns on WhatsApp
        // alone and every other app, Skype included, stays off.
        push.setAppEnable(1 << MessagePushType.WHATSAPP);
        new BandMessagePushDaoOperation().saveBandMessagePush(push);
        // Creates the service and runs its onCreate, so it reads settings that are already saved.
        BandNotificationService service = Robolectric.setupService(BandNotificationService.class);

        // Skype is posted first, so the single message at index 0 being WhatsApp's shows the Skype
        // one was dropped rather than queued behind it.
        service.onNotificationPosted(posted("com.skype.raider", "Bob", "Call me"));
        service.onNotificationPosted(posted("com.whatsapp", "Ann", "Lunch at one?"));
        SimulatedBand band = SimulatedBand.getInstance();
        assertEquals(1, band.messages.size());
        // Title and text are joined by a colon with no space.
        assertEquals("Ann:Lunch at one?", band.messages.get(0).text);
        assertEquals(MessagePushType.WHATSAPP, band.messages.get(0).type);
    }

    /**
     * Wraps a built notification in a StatusBarNotification the way the system would hand it to
     * the listener.
     */
    private static StatusBarNotification posted(String packageName, String title, String text) {
        Notification notification = new NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(title)
                .setContentText(text)
                .build();
        // The package name serves as both package and op package, with id 1, no tag and zero uid,
        // pid and score.
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0, 0, notification,
                Process.myUserHandle(), System.currentTimeMillis());
    }
}
