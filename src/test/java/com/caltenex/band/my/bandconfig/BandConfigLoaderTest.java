/*
 * Runs InitializeService, the start-up work App.onCreate requests, against a StubServer, then
 * polls until the database and icon files reach their final state. The bundled catalogue rows are
 * written first and the server's newer rows replace them, so the wait keys on the server's update
 * time of 200 rather than on any row existing. FileDownloader needs free disk space and a bound
 * service, which the test provides before starting the work.
 */
package com.caltenex.band.my.bandconfig;

import static com.caltenex.band.my.BandTestSupport.startServer;
import static com.caltenex.band.my.BandTestSupport.stopServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.caltenex.band.my.InitializeService;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.operation.BandConfigDaoOperation;
import com.caltenex.band.my.model.db.operation.LanguageDaoOperation;
import com.caltenex.band.my.model.db.operation.WarrantyDaoOperation;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import server.StubServer;

/** J05: the start-up work loads the bundled band-model catalogue and the server's update into BandConfig, Warranty and Language, and downloads the menu icons. */
@RunWith(RobolectricTestRunner.class)
public class BandConfigLoaderTest {

    /**
     * The separator is U+00A0, a no-break space, kept as the lookup key; the other model name
     * asserted below uses a plain space.
     */
    private static final String FUSE = "iTouch\u00A0Fuse";
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        startServer(server);
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    @Test
    public void startUpStoresConfigRowsAndIcons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone's part: free disk space, and FileDownloader's download service bound (Robolectric starts no services).
        ShadowStatFs.registerStats("/", 1000, 1000, 1000);
        FileDownloadService downloads = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads.onBind(new Intent()));
        // The start-up work that App.onCreate asked for.
        Intent intent;
        // Skips the other services onCreate queued until InitializeService's intent comes up.
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (!InitializeService.class.getName().equals(intent.getComponent().getClassName()));
        Robolectric.buildService(InitializeService.class, intent).create().startCommand(0, 1);

        File[] icons = {new File(StorageHelper.getIconDir(), "website.png"), new File(StorageHelper.getIconDir(), "email.png"),
                new File(StorageHelper.getIconDir(), "tel.png")};
        BandConfigDaoOperation configs = new BandConfigDaoOperation();
        LanguageDaoOperation languages = new LanguageDaoOperation();
        // Polls for up to 30 s of real time, idling 50 ms of looper time and sleeping 50 ms per
        // round; on timeout it falls through and the assertions below report what is missing.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            BandConfig fuse = configs.getBandConfigOfBroadcastName(FUSE);
            // Update time 200 marks the server's row rather than the bundled one, and every icon
            // must be non-empty.
            if (fuse != null && fuse.getUpdateTime() == 200 && languages.getLanguageOfCode("de") != null
                    && icons[0].length() > 0 && icons[1].length() > 0 && icons[2].length() > 0) {
                break;
            }
        }
        // The asset's rows and the server's newer ones.
        assertEquals(Long.valueOf(200), configs.getBandConfigOfBroadcastName(FUSE).getUpdateTime());
        assertEquals(Integer.valueOf(1), configs.getBandConfigOfBroadcastName(FUSE).getEcg());
        assertEquals("[0,1,0]", configs.getBandConfigOfBroadcastName(FUSE).getScreensConfig());
        assertNotNull(configs.getBandConfigOfBroadcastName("iTouch Air SE"));
        WarrantyDaoOperation warranties = new WarrantyDaoOperation();
        assertNotNull(warranties.query(FUSE, "service@vendor.example"));
        assertNotNull(warranties.query(FUSE, "+1 555 0100"));
        // The server's rows name the same website as the bundled ones: one row each.
        assertEquals(3, warranties.queryAll(FUSE).size());
        assertEquals("Deutsch", languages.getLanguageOfCode("de").getText());
        assertEquals("English", languages.getLanguageOfCode("en").getText());
        // The flag records that the bundled catalogue was loaded.
        assertTrue(SharedPreferencesHelper.getInstance().getBoolean("load_local_band_config", false));
        for (File icon : icons) {
            // More than 60 bytes per icon, a stricter bound than the loop's non-empty check.
            assertTrue(icon.getName(), icon.length() > 60);
        }
    }
}
