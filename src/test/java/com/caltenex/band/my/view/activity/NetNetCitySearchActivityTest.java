/*
 * Drives the online city search end to end under Robolectric. The settings screen's location row
 * starts the search activity, and the StubServer started in setUp answers the typed query. Tapping
 * a result is then checked in three places: the stored LocationCity, the activity's result code,
 * and the location text on a freshly opened settings screen.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.db.LocationCity;
import com.caltenex.band.my.model.db.operation.LocationCityOperation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** J54: a city found by the online search is stored with its woeid and shown on the location row. */
@RunWith(RobolectricTestRunner.class)
public class NetNetCitySearchActivityTest {

    /**
     * A new server per test instance. setUp starts it and tearDown stops it, so the search has an
     * endpoint to answer it.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        begin();
        startServer(server);
    }

    @After
    public void tearDown() {
        end();
        stopServer(server);
    }

    @Test
    public void foundCityIsStoredAndShown() throws Exception {
        // A phone in another language (en-US): the location row opens the online search.
        BandOtherSettingActivityTest.openSettings().findViewById(R.id.location).performClick();
        // nextStarted returns the intent the row click launched, and open builds the activity from
        // it, so the screen gets the same extras a real launch would carry.
        Activity activity = open(NetNetCitySearchActivity.class, nextStarted(NetNetCitySearchActivity.class)).get();
        View results = activity.findViewById(R.id.rcv_city_list);
        ((SearchView) activity.findViewById(R.id.searchview)).setQuery("york", false);
        // Passing false to setQuery types the query without submitting it. The result rows
        // therefore come from the search that runs as the text changes, and await polls until one
        // of them reads New York.
        assertTrue(await(() -> LocalCitySearchActivityTest.findText(results, "New York") != null));

        ((View) LocalCitySearchActivityTest.findText(results, "New York").getParent()).performClick();

        // The click goes to the text view's parent, the clickable list row. The city is then read
        // back from the database rather than from the screen.
        LocationCity city = new LocationCityOperation().getLocationCity();
        assertEquals(2, city.getType());
        assertEquals(2459115, city.getWoeid());
        assertEquals(40.71, city.getLatitude(), 0.001);
        // shadowOf exposes the result code the activity set before finishing. A settings screen
        // built afterwards must show the stored name, so it has to read the location when it is
        // created.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Activity settings = open(BandOtherSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BandOtherSettingActivity.class)).get();
        assertEquals("New York", ((TextView) settings.findViewById(R.id.tv_location)).getText().toString());
    }
}
