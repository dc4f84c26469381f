/*
 * Checks SplashActivity's two buttons without the shared test setup. The store button must launch
 * a view intent for a store details page and finish the screen. The back button must only finish
 * it.
 */
package com.caltenex.band.my.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caltenex.band.my.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J03: the notice hands the store page to the system and closes; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void storeButtonOpensStorePageAndCloses() {
        // setup takes the activity through create, start and resume, so its buttons are laid out
        // and clickable.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity.findViewById(R.id.btn_app_store).performClick();
        // Idling the main looper runs any work the click posted, so the started intent and the
        // finishing state are already set.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Only the details?id= part of the link is checked, so the test does not depend on the
        // rest of the address.
        assertTrue(started.getDataString().contains("details?id="));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonCloses() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity.findViewById(R.id.btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
