/*
 * Runs a full ECG measurement against SimulatedBand and checks what follows from it. record()
 * binds and connects the band, opens the ECG live view, starts a measurement, and waits for the
 * report fragment. The tests then check the stored wave file, the report's indices and wave, the
 * full-wave screen with its shared file, and the diagnosis link whose report went to the
 * StubServer. Every test records its own measurement, so nothing is carried between them.
 */
package com.caltenex.band.my.view.fragment;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.ecg.view.EcgView;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.model.db.operation.EcgDaoOperation;
import com.caltenex.band.my.util.parser.EcgDataParser;
import com.caltenex.band.my.view.activity.BandDataStatisticsActivity;
import com.caltenex.band.my.view.activity.BandEcgMeasureResultActivity;
import com.caltenex.band.my.view.activity.BandEcgMesaureActivity;
import com.caltenex.band.my.view.activity.WebActivity;
import com.caltenex.ble.conn.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import server.StubServer;

/** J68-J71: an ECG recorded on the band, its report, the full wave and its file, the diagnosis. */
@RunWith(RobolectricTestRunner.class)
public class BandEcgMeasureTest {

    /**
     * The server receives the ECG report that the diagnosis test counts, so it is started in setUp
     * for every test.
     */
    private final StubServer server = new StubServer();
    private SimulatedBand band;

    @Before
    public void setUp() throws Exception {
        begin();
        band = SimulatedBand.getInstance();
        // The delay is set before any test connects, so each streamed sample is paced by it and
        // the measurement screen is seen mid-recording.
        band.delayMs = 20;
        startServer(server);
    }

    @After
    public void tearDown() {
        end();
        stopServer(server);
    }

    /** ECG card, measure button, start: the band streams its samples until the report opens. */
    private View record() throws Exception {
        // The band must be bound and connected before the live view, or the measure button has
        // nothing to start.
        startAppWithBoundBand();
        assertTrue(await(() -> BandConnectionManager.getInstance().isConnected()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BandDataStatisticsActivity.class)
                .putExtra("measure_data_type", 6);
        // The measure button on this live view opens BandEcgMesaureActivity, which nextStarted
        // then picks up.
        open(BandDataStatisticsActivity.class, intent).get().findViewById(R.id.btn_band_measure).performClick();
        BandEcgMesaureActivity activity = open(BandEcgMesaureActivity.class, nextStarted(BandEcgMesaureActivity.class)).get();
        activity.findViewById(R.id.btn_start_measure).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ecg_breathe_anim_view).getVisibility());
        // The breathe animation is asserted as the measurement starts. The report fragment is only
        // added once the samples have all arrived, so awaiting it marks the end of the recording.
        assertTrue(await(() -> activity.findFragment(BandEcgStatisticsFragment.class) != null));
        return activity.findFragment(BandEcgStatisticsFragment.class).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void recordStoresTheEcgAndItsWave() throws Exception {
        record();
        Ecg ecg = EcgDaoOperation.getInstance().getLastTimeEcg();
        // The stored record keeps a file path. Parsing that file must give back exactly the
        // samples the band sent, in order.
        assertArrayEquals(band.ecgSamples, new EcgDataParser().parse(ecg.getPath()));
    }

    @Test
    public void reportShowsIndicesAndWave() throws Exception {
        View report = record();
        Ecg ecg = EcgDaoOperation.getInstance().getLastTimeEcg();
        // Each index label must show the stored value as plain String.valueOf text, so the report
        // reads from the saved Ecg.
        assertEquals(String.valueOf(ecg.getHeartRateVariability()), text(report, R.id.tv_heart_rate_variability));
        assertEquals(String.valueOf(ecg.getFatigue()), text(report, R.id.tv_fatigue));
        assertEquals(String.valueOf(ecg.getMentalStress()), text(report, R.id.tv_mental_stress));
        assertEquals(String.valueOf(ecg.getHeartLoad()), text(report, R.id.tv_heart_load));
        assertEquals(String.valueOf(ecg.getHeartRateStrength()), text(report, R.id.tv_heart_rate_strength));
        assertTrue(text(report, R.id.tv_ecg_analysis_title).length() > 0);
        EcgView wave = report.findViewById(R.id.ecg_view);
        // The wave is filled asynchronously, so the test waits until it holds as many points as
        // the band sent.
        assertTrue(await(() -> wave.getData().length == band.ecgSamples.length));
    }

    @Test
    public void fullWaveOpensAndIsSharedAsFile() throws Exception {
        View report = record();
        report.findViewById(R.id.ecg_view).performClick();
        BandEcgMeasureResultActivity result = open(BandEcgMeasureResultActivity.class,
                nextStarted(BandEcgMeasureResultActivity.class)).get();
        // The full-wave screen computes its average heart rate, which is then expected to be 60
        // for SimulatedBand's samples.
        assertTrue(await(() -> "60".equals(text(result.getWindow().getDecorView(), R.id.tv_ecg_average_heart_rate))));
        assertEquals(band.ecgSamples.length, ((EcgView) result.findViewById(R.id.ecgview)).getData().length);

        result.findViewById(R.id.btn_title_history).performClick();
        // A one-element array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] chooser = new Intent[1];
        assertTrue(await(() -> (chooser[0] = shadowOf(result).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The share goes through a chooser. The real send intent is its EXTRA_INTENT, and the
        // file's URI is that intent's EXTRA_STREAM.
        Uri uri = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.caltenex.band.my.fileprovider", uri.getAuthority());
        // The URI's last segment names the file, which lives in a share folder under the cache
        // directory that the FileProvider authority serves.
        File file = new File(new File(result.getCacheDir(), "share"), uri.getLastPathSegment());
        // The file is text with one value per line, and at least one line must read exactly 900.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("\n900\n"));
    }

    @Test
    public void diagnosisEntryOpensItsPage() throws Exception {
        View report = record();
        View entry = report.findViewById(R.id.tv_see_diagnosis);
        assertTrue(await(() -> entry.getVisibility() == View.VISIBLE));
        String url = EcgDaoOperation.getInstance().getLastTimeEcg().getDiagnosisUrl();
        assertNotNull(url);
        // Exactly one ECG report reached the server, and the diagnosis URL is stored on the
        // record.
        assertEquals(1, server.getEcgReports().size());

        entry.performClick();
        Intent page = nextStarted(WebActivity.class);
        // The URL is matched against every extra value, so the test does not depend on the extra's
        // key name.
        assertTrue(page.getExtras().keySet().stream().anyMatch(key -> url.equals(page.getExtras().get(key))));
    }
}
