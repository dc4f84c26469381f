/*
 * Checks that weather for a stored city, or for the phone's GPS position, reaches the simulated
 * band, with temperatures in the chosen unit. Weather data comes from a StubServer. The band's
 * requestWeather triggers a new fetch. In each test the band and the unit are set up before
 * startAppWithBoundBand.
 */
package com.caltenex.band.my.presenter;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.caltenex.band.my.model.band.provider.BandWeatherTempSystemProvider;
import com.caltenex.band.my.model.db.LocationCity;
import com.caltenex.band.my.model.db.operation.LocationCityOperation;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** J55, J56: the weather of the chosen city, or of the phone's location, reaches the band. */
@RunWith(RobolectricTestRunner.class)
public class BandSyncHelperTest {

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

    /** J55: a city from the list; the band asks again after the unit changed to Fahrenheit. */
    @Test
    public void listedCityWeatherInChosenUnit() throws Exception {
        // A stored city with type 1 is in the database before startup, so the first sync already
        // finds it.
        LocationCity berlin = new LocationCity();
        berlin.setCity("Berlin");
        berlin.setType(1);
        new LocationCityOperation().insert(berlin);
        // Unit 0 applies to the first fetch, and 12 and 13 below are in that unit.
        BandWeatherTempSystemProvider.setBandWeatherTempSystem(0);
        SimulatedBand band = SimulatedBand.getInstance();

        startAppWithBoundBand();
        // Only futureWeather is awaited and todayWeather is read right after, so the test relies
        // on today's weather arriving no later than the forecast.
        assertTrue(await(() -> band.futureWeather != null));
        assertEquals("Berlin", band.todayWeather.getCity());
        assertEquals(12, band.todayWeather.getTemp());
        assertEquals(0, band.todayWeather.getWeatherId());
        // Index 0 is today, so index 1 is tomorrow.
        CRPFutureWeatherInfo.FutureBean tomorrow = band.futureWeather.getFuture().get(1);
        assertEquals(3, tomorrow.getWeatherId());
        assertEquals(13, tomorrow.getHighTemperature());

        BandWeatherTempSystemProvider.setBandWeatherTempSystem(1);
        // Both fields are cleared so the await cannot pass on the values from the first fetch.
        band.todayWeather = null;
        band.futureWeather = null;
        band.requestWeather();
        assertTrue(await(() -> band.futureWeather != null));
        // In unit 1, 12 becomes 12 × 9/5 + 32 = 53.6, rounded to 54, and 13 becomes 55.4, rounded
        // to 55.
        assertEquals(54, band.todayWeather.getTemp());
        assertEquals(55, band.futureWeather.getFuture().get(1).getHighTemperature());
        assertEquals(5, band.futureWeather.getFuture().size());
    }

    /** J56: automatic location sends the weather of the place the phone is at. */
    @Test
    public void automaticLocationUsesPhoneLocation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Fine-location permission, an enabled GPS provider and a fix stamped with the current
        // time give the app a position to look up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.1);
        location.setLongitude(121.3);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        BandWeatherTempSystemProvider.setBandWeatherTempSystem(0);
        SimulatedBand band = SimulatedBand.getInstance();

        startAppWithBoundBand();
        assertTrue(await(() -> band.futureWeather != null));
        // The stub resolves 31.1, 121.3 to Shanghai; with unit 0 the temperatures arrive
        // unconverted.
        assertEquals("Shanghai", band.todayWeather.getCity());
        assertEquals(24, band.todayWeather.getTemp());
        assertEquals(3, band.todayWeather.getWeatherId());
        assertEquals(26, band.futureWeather.getFuture().get(0).getHighTemperature());
    }
}
