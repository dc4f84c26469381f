/*
 * Drives the in-app update path against a StubServer. Opening MainActivity starts a version check,
 * and a MaterialDialog naming version 3500 appears. Confirming it downloads the APK through
 * FileDownloader's service, and the finished file is handed to an ACTION_VIEW intent. The server
 * is started after begin() and stopped before end().
 */
package com.caltenex.band.my.presenter;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.BuildInfo;
import com.caltenex.band.my.bandconfig.StorageHelper;
import com.caltenex.band.my.view.activity.MainActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import server.StubServer;

/** J64: a newer app version on the server leads, from the home, to the prompt, the download and the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdatePresenterTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        begin();
        startServer(server);
    }

    @After
    public void tearDown() {
        stopServer(server);
        end();
    }

    @Test
    public void newVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone's part: free disk space, and the download service bound (Robolectric starts no services).
        ShadowStatFs.registerStats("/", 1000, 1000, 1000);
        // FileDownloader binds to its separate-process service; registering that service's binder
        // for bindService lets the download run inside the test.
        FileDownloadService downloads = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads.onBind(new Intent()));

        // The check sends the app's own version, the manifest's.
        assertEquals(BuildInfo.VERSION_CODE, app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        // The version check runs asynchronously after the activity opens, hence the await that
        // follows.
        open(MainActivity.class, null);
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog));
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The title carries the version number 3500 offered by the stub server.
        assertTrue(prompt.getTitleView().getText().toString().contains("3500"));
        // The positive button starts the download.
        prompt.getActionButton(DialogAction.POSITIVE).performClick();

        // A one-element array, because the lambda can only capture effectively final locals but
        // must store the intent it finds.
        Intent[] installer = new Intent[1];
        assertTrue(await(() -> {
            // Each poll drains every started activity and keeps the ACTION_VIEW one; other starts
            // are discarded.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(i.getAction())) {
                    installer[0] = i;
                }
            }
            return installer[0] != null;
        }));
        // The MIME type the package installer handles.
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        File apk = new File(StorageHelper.getDownloadPath(), "band-3500.apk");
        // Equal length to the stub's file shows the whole APK was written to the download path as
        // band-3500.apk.
        assertEquals(new File("stubs/server/data/files/app/band-3500.apk").length(), apk.length());
        assertTrue(installer[0].getData().toString().endsWith("band-3500.apk"));
    }
}
