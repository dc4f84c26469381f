/*
 * Exercises the face store against a StubServer. Once the band is connected, the face page shows
 * its more row, and the store grid lists the server's faces for the templates the band reports. An
 * upload then sends the face file, and the face page shows the installed face as checked. A second
 * test calls BandCommandManager directly to check that a face file sent while another transfer is
 * running is dropped. The server starts before the config holding its URL is saved, and it is
 * stopped after end() in tear-down.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.WatchFaceModel;
import com.caltenex.band.my.view.adapter.CustomizeWatchFaceAdapter;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.bean.CRPCustomizeWatchFaceInfo;
import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.StubServer;

/** J48: the store lists the server's faces for the band's templates; an install sends the face file, then the face page shows it. */
@RunWith(RobolectricTestRunner.class)
public class FindWatchFaceActivityTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server.
     */
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        begin();
        SimulatedBand.getInstance().delayMs = 20;
        startServer(server);
        BandWatchFaceActivityTest.saveFuseConfig(server.getUrl());
    }

    @After
    public void tearDown() {
        end();
        stopServer(server);
    }

    @Test
    public void installedStoreFaceReachesBandAndFacePage() throws Exception {
        SimulatedBand band = SimulatedBand.getInstance();
        // Template 1 is left as the only one the band reports, so what the grid shows depends on
        // the server's data for that template.
        band.supportWatchFaces.clear();
        band.supportWatchFaces.add(1);
        startAppWithBoundBand();
        assertTrue(await(() -> BandConnectionManager.getInstance().isConnected()));
        BandWatchFaceActivity facePage = open(BandWatchFaceActivity.class, null).get();
        View more = facePage.findViewById(R.id.rl_more_watch_face);
        assertTrue(await(() -> more.getVisibility() == View.VISIBLE));

        more.performClick();
        RecyclerView grid = open(FindWatchFaceActivity.class, nextStarted(FindWatchFaceActivity.class)).get().findViewById(R.id.rcv_watch_face);
        // The stub server's data must yield exactly two tiles for template 1.
        assertTrue(await(() -> grid.getChildCount() == 2));
        grid.getChildAt(0).performClick();
        // Tapping the first tile opens the upload screen for that face; the file compared below is
        // 101.bin, so that tile is face 101.
        WatchFaceUploadActivity upload = open(WatchFaceUploadActivity.class, nextStarted(WatchFaceUploadActivity.class)).get();
        upload.findViewById(R.id.btn_watch_face_upload).performClick();
        assertTrue(await(upload::isFinishing));

        assertEquals(100, ((ProgressBar) upload.findViewById(R.id.pb_watch_face_upload)).getProgress());
        // The band must have recorded under 0x74 exactly the bytes of the server's 101.bin.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/face/101.bin")), band.received.get(0x74));
        assertEquals(101, band.storeWatchFace);
        // The band stores face 101 and displays index 4, the slot after the three built-in faces.
        assertEquals(4, band.displayWatchFace);
        RecyclerView list = facePage.findViewById(R.id.rcv_watch_face_list);
        CustomizeWatchFaceAdapter faces = (CustomizeWatchFaceAdapter) list.getAdapter();
        // Three built-in faces, then the installed one, marked as the band's face.
        assertTrue(await(() -> faces.getData().size() == 4 && faces.getData().get(3).isChecked()));
        WatchFaceModel installed = faces.getData().get(3);
        assertEquals(4, installed.getIndex());
        // The installed face's picture URL points at the server's png for face 101.
        assertEquals(server.getUrl() + "/files/face/101.png", installed.getUrl());
        // Opened again, the page lists it once.
        RecyclerView again = open(BandWatchFaceActivity.class, null).get().findViewById(R.id.rcv_watch_face_list);
        // A freshly opened page must still have four items, since a duplicate row for the
        // installed face would make five. Index 3 at position 2 shows that the built-in faces keep
        // their order.
        assertTrue(await(() -> again.getAdapter().getItemCount() == 4 && ((CustomizeWatchFaceAdapter) again.getAdapter()).getData().get(3).isChecked()));
        assertEquals(3, ((CustomizeWatchFaceAdapter) again.getAdapter()).getData().get(2).getIndex());
    }

    @Test
    public void faceFileSentWhileAnotherIsOnItsWayIsIgnored() throws Exception {
        startAppWithBoundBand();
        assertTrue(await(() -> BandConnectionManager.getInstance().isConnected()));
        // This listener ignores every callback, because the test checks only the bytes the band
        // receives.
        CRPWatchFaceTransListener listener = new CRPWatchFaceTransListener() {
            @Override
            public void onTransProgressStarting() {
            }

            @Override
            public void onTransProgressChanged(int progress) {
            }

            @Override
            public void onTransCompleted() {
            }

            @Override
            public void onError(String message) {
            }
        };
        File first = new File("stubs/server/data/files/face/101.bin");
        BandCommandManager.getInstance().sendCustomWatchFace(new CRPCustomizeWatchFaceInfo(101, first), listener);
        // The second file is sent straight after the first, with no wait in between, so it
        // overlaps the first transfer.
        BandCommandManager.getInstance().sendCustomWatchFace(
                new CRPCustomizeWatchFaceInfo(102, new File("stubs/server/data/files/face/102.bin")), listener);
        assertTrue(await(() -> SimulatedBand.getInstance().received.containsKey(0x74)));
        // The stored bytes must equal 101.bin, which proves the 102 file never replaced them.
        assertArrayEquals(Files.readAllBytes(first.toPath()), SimulatedBand.getInstance().received.get(0x74));
    }
}
