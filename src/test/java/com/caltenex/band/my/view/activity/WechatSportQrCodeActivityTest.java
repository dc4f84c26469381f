/*
 * Checks the QR code screen before and after a band is bound. With no band it shows the not-bound
 * view. Once the band address, broadcast name and a matching BandConfig are stored, the screen
 * fetches a code from the StubServer and displays it. Saving writes a PNG to the public pictures
 * folder and announces it with a media-scanner broadcast. The StubServer must be running before
 * the screen opens, since the image request is sent from there.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.operation.BandConfigDaoOperation;
import com.caltenex.ble.conn.SimulatedBand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import server.StubServer;

/** J59: the bound band's QR code comes from the server stand-in, shows, and is saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class WechatSportQrCodeActivityTest {

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        begin();
        startServer(server);
    }

    @After
    public void tearDown() {
        // Here the server is stopped before end, the reverse of setUp.
        stopServer(server);
        end();
    }

    @Test
    public void qrCodeShowsAndSaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is bound yet, so this screen must show the not-bound view.
        assertEquals(View.VISIBLE, open(WechatSportQrCodeActivity.class, null).get()
                .findViewById(R.id.wechat_not_bound_band).getVisibility());

        SimulatedBand band = SimulatedBand.getInstance();
        // The address and broadcast name come from SimulatedBand. The BandConfig is keyed by the
        // same broadcast name, so the screen can find a config row for the bound band.
        BandInfoManager.setBandAddress(band.macAddress);
        BandInfoManager.setBroadcastName(band.name);
        BandConfig bandConfig = new BandConfig();
        bandConfig.setBroadcastName(band.name);
        bandConfig.setPid(1001);
        new BandConfigDaoOperation().saveBandConfig(bandConfig);
        // A second, separate instance is opened after binding, so it reads the new state when it
        // is created.
        WechatSportQrCodeActivity screen = open(WechatSportQrCodeActivity.class, null).get();
        ImageView qrCode = screen.findViewById(R.id.iv_qr_code);
        // The image arrives asynchronously from the server, so the test polls until the ImageView
        // has a drawable.
        assertTrue(await(() -> qrCode.getDrawable() != null));

        screen.findViewById(R.id.btn_save_qr_code).performClick();
        // The file is checked right after the click with no await or idle, so the save writes it
        // before the click returns.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "sport_qr_code.png");
        assertTrue(saved.length() > 0);
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The last broadcast is taken because earlier broadcasts may exist; the media-scan intent
        // must be the newest and point at the saved file's path.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getPath(), scan.getData().getPath());
    }
}
