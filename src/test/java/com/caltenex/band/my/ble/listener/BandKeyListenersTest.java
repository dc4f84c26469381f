/*
 * Starts the app with the band bound, makes SimulatedBand press its phone-control keys, idles so
 * the listeners run, then reads what Robolectric's AudioManager and Vibrator recorded.
 */
package com.caltenex.band.my.ble.listener;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.listener.CRPPhoneOperationListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J44: the band's music keys reach the phone's media keys; J45: "find phone" rings the phone. */
@RunWith(RobolectricTestRunner.class)
public class BandKeyListenersTest {

    @Before
    public void setUp() {
        begin();
        startAppWithBoundBand();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void musicKeysReachMediaKeys() {
        // Each press is dispatched as a down and an up event, so two presses give four: next at 0
        // and 1, play at 2 and 3.
        SimulatedBand.getInstance().pressPhoneOperation(CRPPhoneOperationListener.MUSIC_NEXT);
        SimulatedBand.getInstance().pressPhoneOperation(CRPPhoneOperationListener.MUSIC_PLAY_OR_PAUSE);
        idle();
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        List<KeyEvent> keys = shadowOf(audio).getDispatchedMediaKeyEvents();
        assertEquals(4, keys.size());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_DOWN, keys.get(0).getAction());
        assertEquals(KeyEvent.ACTION_UP, keys.get(1).getAction());
        // MUSIC_PLAY_OR_PAUSE arrives as KEYCODE_MEDIA_PLAY.
        assertEquals(KeyEvent.KEYCODE_MEDIA_PLAY, keys.get(2).getKeyCode());
    }

    @Test
    public void findPhoneRingsPhone() {
        SimulatedBand.getInstance().pressFindPhone();
        idle();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // No initial delay, then 800 ms on and 400 ms off, three vibrations in all.
        assertArrayEquals(new long[]{0, 800, 400, 800, 400, 800}, shadowOf(vibrator).getPattern());
    }
}
