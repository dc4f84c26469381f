/*
 * Checks that a locale-change broadcast makes the app write a fresh device version and display
 * language to the simulated band and reset the weather unit. The band's fields are first seeded
 * with values that differ from the expected results, so each assertion can only pass if the
 * receiver wrote that value.
 */
package com.caltenex.band.my.broadcast;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.caltenex.band.my.model.band.provider.BandDisplayLanguageProvider;
import com.caltenex.band.my.model.band.provider.BandWeatherTempSystemProvider;
import com.caltenex.ble.conn.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** J34: a change of the phone's language re-sends version and language and resets the weather unit. */
@RunWith(RobolectricTestRunner.class)
public class LocaleChangeReceiverTest {

    /**
     * Captured at construction so tearDown can put it back, because Locale.setDefault changes the
     * whole JVM and would otherwise carry US into later tests.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        end();
    }

    @Test
    public void localeChangeReachesBand() {
        startAppWithBoundBand();
        // The stored display language 2 is the value the band is expected to receive, while the
        // band itself starts at 0.
        BandDisplayLanguageProvider.setBandDisplayLanguage(2);
        BandWeatherTempSystemProvider.setBandWeatherTempSystem(0);
        SimulatedBand band = SimulatedBand.getInstance();
        // Preset to 9 so that reading 1 afterwards shows the version was written again.
        band.deviceVersion = 9;
        band.language = 0;

        Locale.setDefault(Locale.US);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // Runs work that the broadcast hands to started services, so the band has been written to
        // before the assertions read it.
        runStartedServices();

        assertEquals(1, band.deviceVersion);
        assertEquals(2, band.language);
        // The US locale moves the unit from the 0 set above to 1.
        assertEquals(1, BandWeatherTempSystemProvider.getBandWeatherTempSystem());
    }
}
