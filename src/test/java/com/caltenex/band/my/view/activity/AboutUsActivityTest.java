/*
 * Opens the about page and checks that it shows the version name. It also checks where "rate"
 * leads: the Play Store web page when nothing handles market: links, and a market: URI once an
 * activity with such a filter is registered. The same button is clicked twice, with the package
 * manager changed in between.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.caltenex.band.my.BuildInfo;
import com.caltenex.band.my.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J63: the about page shows the app version, and "rate" opens the app's store page. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void showsVersionAndOpensStorePage() {
        Application app = RuntimeEnvironment.getApplication();
        // open returns a controller, and get gives the started activity.
        AboutUsActivity about = open(AboutUsActivity.class, AboutUsActivity.createIntent(app)).get();
        // Checked with contains, so text around the version name does not matter.
        assertTrue(((TextView) about.findViewById(R.id.tv_app_version)).getText().toString().contains(BuildInfo.VERSION_NAME));

        // No store app: the store page opens in the browser.
        about.findViewById(R.id.tv_app_score).performClick();
        // The first click's intent, since nothing else has been started yet.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), page.getDataString());

        // A made-up activity whose VIEW/DEFAULT/market filter makes market: intents resolve to
        // something.
        ComponentName store = new ComponentName("store.app", "store.app.Details");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
        // Lets pending main-looper work run before the second click.
        idle();
        about.findViewById(R.id.tv_app_score).performClick();
        // Because the same button now yields the market: URI, the choice is made at each click by
        // resolving the intent.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }
}
