/*
 * Drives the watch-face editor end to end under Robolectric with the simulated band. A picture
 * comes back from the gallery request and passes through the crop request. It then shows as the
 * face background, is saved and sent to the band, and a second editor resets it. Both halves read
 * the same band singleton and the same stored face, looked up by the band's name, so the reset
 * check relies on the save having run first within the one test.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.model.db.operation.WatchFaceDaoOperation;
import com.caltenex.ble.conn.SimulatedBand;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** J47: a picked and cropped picture becomes the face's background and reaches the band; reset restores the default. */
@RunWith(RobolectricTestRunner.class)
public class EditWatchFaceActivityTest {

    /**
     * The md5 that the reset must leave on both the band's layout and the stored face; the save
     * must produce a different one.
     */
    private static final String DEFAULT_MD5 = "00000000000000000000000000000000";

    @Before
    public void setUp() {
        begin();
        SimulatedBand.getInstance().delayMs = 20;
        // This saves a config that points at a local address with no stub server behind it,
        // because this test starts no server.
        BandWatchFaceActivityTest.saveFuseConfig("http://127.0.0.1:9");
    }

    @After
    public void tearDown() {
        end();
    }

    /** A red picture of size x size as PNG in file. */
    private static Uri picture(File file, int size) throws Exception {
        // The result is a square that is entirely red, and size sets the pixel count: 480 for the
        // gallery photo and 240 for the crop.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void croppedPictureReachesBandAndResetRestoresDefault() throws Exception {
        SimulatedBand band = SimulatedBand.getInstance();
        startAppWithBoundBand();
        assertTrue(await(() -> BandConnectionManager.getInstance().isConnected()));
        Intent intent = EditWatchFaceActivity.createIntent(RuntimeEnvironment.getApplication(), 1);
        EditWatchFaceActivity editor = open(EditWatchFaceActivity.class, intent).get();
        ShadowActivity screen = shadowOf(editor);

        // Gallery: a picture; crop screen: its 240 x 240 cut.
        editor.findViewById(R.id.btn_select_picture).performClick();
        // The select button must start an activity for result with request code 101, and the same
        // ShadowActivity then replays the answer to it.
        ShadowActivity.IntentForResult chooser = screen.getNextStartedActivityForResult();
        assertEquals(101, chooser.requestCode);
        // The gallery reply carries a 480 x 480 PNG written to the editor's cache dir, and that
        // reply makes the editor start the crop request next.
        screen.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture(new File(editor.getCacheDir(), "photo.png"), 480)));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Robolectric only records the crop intent, so the test writes the 240 x 240 result itself
        // at the output path the editor gave UCrop.
        picture(new File(cropped.getPath()), 240);
        screen.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        ImageView background = editor.findViewById(R.id.iv_watch_face_bg);
        assertTrue(await(() -> background.getDrawable() instanceof BitmapDrawable));
        // A width of 240 proves that the background comes from the cropped file and not from the
        // 480 gallery picture.
        assertEquals(240, ((BitmapDrawable) background.getDrawable()).getBitmap().getWidth());

        editor.findViewById(R.id.tv_edit_watch_face_save).performClick();
        assertTrue(await(editor::isFinishing));
        assertEquals(100, ((MaterialDialog) ShadowDialog.getLatestDialog()).getCurrentProgress());
        // Run-length form: header, then (RGB565 red, length) runs of at most 255 pixels.
        byte[] expected = new byte[2 + 3 * 226];
        expected[0] = 0x08;
        expected[1] = 0x21;
        for (int run = 0; run < 226; run++) {
            // Only the first and third byte of each run are set, and the middle byte keeps Java's
            // default zero.
            expected[2 + 3 * run] = (byte) 0xF8;
            expected[4 + 3 * run] = (byte) (run < 225 ? 255 : 225);
        }
        assertArrayEquals(expected, band.received.get(0x75));
        String md5 = WatchFaceDaoOperation.getInstance().getWatchFaceOfBroadcastName(band.name).getMd5();
        assertNotEquals(DEFAULT_MD5, md5);
        assertEquals(md5, band.watchFaceLayout.getBackgroundPictureMd5());
        assertTrue(nextStarted(BandWatchFaceActivity.class) != null);

        EditWatchFaceActivity again = open(EditWatchFaceActivity.class, intent).get();
        // Reset first asks for confirmation, and the positive button on the latest dialog confirms
        // it. idle() then lets the resulting work run before the md5 checks.
        again.findViewById(R.id.btn_default_watch_face).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(DEFAULT_MD5, band.watchFaceLayout.getBackgroundPictureMd5());
        assertEquals(DEFAULT_MD5, WatchFaceDaoOperation.getInstance().getWatchFaceOfBroadcastName(band.name).getMd5());
    }
}
