/*
 * Opens the camera screen with camera permission granted, then presses the simulated band's
 * shutter. The test follows the countdown to a saved photo and its preview, and tapping the
 * preview starts a viewer.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.caltenex.band.my.R;
import com.caltenex.ble.conn.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** J33: a press of the band's shutter counts down and takes a photo that is saved and shown. */
@RunWith(RobolectricTestRunner.class)
public class GoogleCameraActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void bandShutterTakesPhoto() throws Exception {
        startAppWithBoundBand();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GoogleCameraActivity camera = open(GoogleCameraActivity.class, null).get();
        SimulatedBand band = SimulatedBand.getInstance();
        // Opening the screen must have sent switchCameraView to the band, which logs each command
        // it gets.
        assertTrue(band.log.contains("switchCameraView"));

        band.pressShutter();
        idle();
        // One idle after the press is enough to start the countdown, but not to end it.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.tv_camera_count_down).getVisibility());
        // Moves the main looper's clock 4 s forward, enough for the countdown to run out and the
        // photo to be taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ImageView preview = camera.findViewById(R.id.iv_history_preview);
        assertTrue(await(() -> preview.getDrawable() != null));
        assertEquals(View.GONE, camera.findViewById(R.id.tv_camera_count_down).getVisibility());
        // listFiles returns null if the directory was never created, and in that case the length
        // check throws instead of failing the assert.
        File[] photos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
        assertEquals(1, photos.length);

        preview.performClick();
        // Tapping the preview must start an ACTION_VIEW intent, which is read from the
        // application's started activities.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(gallery);
        assertEquals(Intent.ACTION_VIEW, gallery.getAction());
    }
}
