/*
 * Calls the endpoint interfaces ApiClient hands out against a StubServer that setUp starts on a
 * free loopback port, with HttpClient's server property pointing at it. Each test covers one group
 * of endpoints and checks the success reply and, where the server has one, the code-1 refusal for
 * unknown or wrong input. Every call is a blocking Rx read, so assertions run after the server has
 * answered. tearDown clears the property so later requests go to their own hosts again.
 */
package com.caltenex.band.my.api;

import static com.caltenex.band.my.BandTestSupport.startServer;
import static com.caltenex.band.my.BandTestSupport.stopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caltenex.band.my.model.net.BandConfigEntity;
import com.caltenex.band.my.model.net.CitySearchEntity;
import com.caltenex.band.my.model.net.KyAuthLoginEntity;
import com.caltenex.band.my.model.net.WeatherEntity;
import com.caltenex.band.my.model.net.YahooWeatherEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Every declared endpoint, called through ApiClient against the server stand-in on loopback (J18 included). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final StubServer server = new StubServer();
    private CaltenexApi api;

    @Before
    public void setUp() throws Exception {
        startServer(server);
        // Taken after startServer, so the property is already in place when the client is
        // obtained.
        api = ApiClient.getInstance().getCaltenexApi();
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void vendorEndpoints() {
        assertEquals("band-3500.apk", api.checkAppUpgrade("com.caltenex.band.my", "100", "en").blockingFirst().getFile_name());
        // The version the first reply offers is refused with code 1, as is an unknown package on
        // the next line.
        assertEquals(1, api.checkAppUpgrade("com.caltenex.band.my", "3500", "en").blockingFirst().getCode());
        assertEquals(1, api.checkAppUpgrade("other.app", "100", "en").blockingFirst().getCode());
        assertTrue(api.getFaceDetail(102).blockingFirst().getFile().endsWith("/files/face/102.bin"));
        // An id the server does not know gets code 1 instead of a file.
        assertEquals(1, api.getFaceDetail(999).blockingFirst().getCode());
        assertEquals(201, api.getFaceList("2,5").blockingFirst().getFaces().get(0).getId());
        assertTrue(api.getWechatQrCode(1001, "AA:BB:CC:DD:EE:01").blockingFirst().getQrcode().contains("mac=AA:BB:CC:DD:EE:01"));
        assertEquals(1, api.getWechatQrCode(7, "AA:BB:CC:DD:EE:01").blockingFirst().getCode());

        ConfigApi configApi = ApiClient.getInstance().getConfigApi();
        BandConfigEntity all = configApi.getSettings(0).blockingFirst();
        assertEquals(2, all.getList().size());
        // The catalogue's logo URLs point at the same server, so later icon downloads stay on
        // loopback.
        assertTrue(all.getList().get(0).getLogo().startsWith(server.getUrl()));
        // A nonzero argument narrows the list: 150 leaves one of the two rows.
        assertEquals(1, configApi.getSettings(150).blockingFirst().getList().size());
        WeatherEntity weather = configApi.getWeather("31.0,121.0").blockingFirst();
        assertEquals("Shanghai", weather.getCity());
        assertEquals(5, weather.getForecast().size());
        // The city follows the coordinates sent, so the weather reply is not a fixed answer.
        assertEquals("London", configApi.getWeather("51.4,0.1").blockingFirst().getCity());
    }

    @Test
    public void healthReportsReachTheServer() {
        Map<String, String> values = new HashMap<>();
        values.put("mac", "AA:BB:CC:DD:EE:01");
        values.put("value", "72");
        assertEquals(0, api.reportHeartRate(values).blockingFirst().getCode());
        assertEquals(0, api.reportSteps(values).blockingFirst().getCode());
        assertEquals(0, api.reportSpo2(values).blockingFirst().getCode());
        assertEquals(0, api.reportBloodPressure(values).blockingFirst().getCode());
        assertEquals(0, api.reportSleep(values).blockingFirst().getCode());
        // An empty form is refused with code 1 and not recorded, which is why each kind below
        // holds exactly one report.
        assertEquals(1, api.reportSleep(Collections.<String, String>emptyMap()).blockingFirst().getCode());
        for (String kind : new String[]{"hr", "steps", "spo2", "bp", "sleep"}) {
            // The message argument names the kind, so a failure shows which report went missing.
            assertEquals(kind, "72", server.getReports(kind).get(0).get("value"));
            assertEquals(1, server.getReports(kind).size());
        }
    }

    @Test
    public void thirdPartyWeatherAndCitySearch() {
        List<CitySearchEntity> cities = api.searchCity("new york").blockingFirst();
        assertEquals(2459115, cities.get(0).getWoeid());
        // The woeid from the search feeds the next call, tying the two endpoints together.
        YahooWeatherEntity byWoeid = api.getWeatherByWoeid(cities.get(0).getWoeid()).blockingFirst();
        assertEquals("New York", byWoeid.getWeathers().get(0).getLocation().getDisplayName());
        YahooWeatherEntity byQuery = api.getYahooWeather("select * from weather.forecast where text=\"berlin\"", "json", "store").blockingFirst();
        assertEquals(638242, byQuery.getWeathers().get(0).getWoeid());
        assertEquals(54, byQuery.getWeathers().get(0).getObservation().getTemperature().getNow());
    }

    @Test
    public void ecgPartnerAndNumberLookup() {
        MediaType json = MediaType.parse("application/json");
        KyAuthLoginEntity login = api.thirdLogin(RequestBody.create(json, "{\"phone\":\"123\"}")).blockingFirst();
        assertEquals(0, login.getCode());
        // The login token goes in as a header; the next call shows that a token the server did not
        // issue gets code 1.
        Map<String, String> headers = Collections.singletonMap("token", login.getToken());
        assertTrue(api.uploadEcgReport(headers, RequestBody.create(json, "{\"ecg\":[1,2,3]}")).blockingFirst().getUrl().endsWith("id=1"));
        assertEquals(1, api.uploadEcgReport(Collections.singletonMap("token", "forged"), RequestBody.create(json, "{}")).blockingFirst().getCode());

        String reply = ApiClient.getInstance().getSogouApi().searchSogou("4001234567").blockingFirst();
        // The reply is wrapped in show(...), so it is read as a raw String, not parsed; the
        // message prints it on failure.
        assertTrue(reply, reply.startsWith("show(") && reply.contains("骚扰电话"));
        // A number the server has no entry for comes back with errorCode 1 inside the same
        // wrapping.
        assertTrue(ApiClient.getInstance().getSogouApi().searchSogou("123").blockingFirst().contains("\"errorCode\":1"));
    }
}
