/*
 * Checks the city picker reached from the other-settings row under a Chinese-language
 * configuration. With automatic location switched off, picking a listed city stores it and shows
 * it on the settings row. Typing part of a name shows the matching cities in the search results.
 * findText walks view trees to find rows by their text, so the lists are never read through their
 * adapters.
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
import android.view.ViewGroup;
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
import org.robolectric.annotation.Config;

/** J53: a city picked from the built-in list is stored and shown on the location row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class LocalCitySearchActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void pickedCityIsStoredAndShown() throws Exception {
        // A Chinese-language phone: the location row opens the built-in list.
        BandOtherSettingActivityTest.openSettings().findViewById(R.id.location).performClick();
        Activity activity = open(LocalCitySearchActivity.class, nextStarted(LocalCitySearchActivity.class)).get();
        // The title shows automatic location because no city has been stored yet.
        assertEquals("Current city: Locate automatically", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        View list = activity.findViewById(R.id.indexableLayout);
        // Automatic location is on while no city is stored; switching it off shows the list.
        activity.findViewById(R.id.sbtn_auto_city).performClick();
        // The list counts as ready once the progress bar is gone and an Athens row exists.
        assertTrue(await(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE
                && findText(list, "Athens") != null));

        ((View) findText(list, "Athens").getParent()).performClick();

        // The pick is stored at once, together with type 1, and the screen sets RESULT_OK.
        LocationCity city = new LocationCityOperation().getLocationCity();
        assertEquals("Athens", city.getCity());
        assertEquals(1, city.getType());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A freshly opened settings screen reads the stored city back into the location row.
        Activity settings = open(BandOtherSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BandOtherSettingActivity.class)).get();
        assertEquals("Athens", ((TextView) settings.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void typedNameShowsTheMatchingCities() throws Exception {
        BandOtherSettingActivityTest.openSettings().findViewById(R.id.location).performClick();
        Activity activity = open(LocalCitySearchActivity.class, nextStarted(LocalCitySearchActivity.class)).get();
        activity.findViewById(R.id.sbtn_auto_city).performClick();
        assertTrue(await(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE));

        ((SearchView) activity.findViewById(R.id.searchview)).setQuery("athe", false);
        View results = activity.findViewById(R.id.rcv_search_city);
        assertTrue(await(() -> results.isShown() && findText(results, "Athens") != null));
    }

    /**
     * Searches depth-first in pre-order and returns the view itself if it is a TextView with
     * exactly that text. Otherwise it returns the first match among the children in order, or null
     * if there is none. contentEquals compares the text as a CharSequence, so spans on it do not
     * matter.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The loop condition also guards the cast, so a leaf view that is not a ViewGroup runs no
        // iteration.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
