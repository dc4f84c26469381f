/*
 * Shows the profile in imperial units, edits height, weight and step length through the wheel
 * dialogs, and checks what the screen sends to SimulatedBand when it closes. Setting the
 * measurement system to 1 before building the activity makes the rows read feet, inches and
 * pounds. The assertions on the band show the values are converted back to centimetres and
 * kilograms and clamped to the band's range.
 */
package com.caltenex.band.my.view.activity;

import static com.caltenex.band.my.BandTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.band.provider.BandMeasurementSystemProvider;
import com.caltenex.ble.conn.SimulatedBand;
import com.caltenex.ble.conn.bean.CRPUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J57: a profile change shows in the chosen (imperial) units and reaches the band when the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void profileShowsInImperialUnitsAndReachesTheBand() {
        startAppWithBoundBand();
        // The system must be set before the activity is built, because the rows are formatted when
        // it is created. The ft and lb strings asserted below come from this value.
        BandMeasurementSystemProvider.setBandMeasurementSystem(1);
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class,
                UserInfoActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup();
        RecyclerView rcv = screen.get().findViewById(R.id.rcv_user_info);
        // 5 ft 7 in is 67 inches, about 170 cm, and 132 lb is about 60 kg, so these rows show a
        // metric profile converted for display.
        assertEquals("5 ft 7 in", content(rcv, 2));
        assertEquals("132 lb", content(rcv, 3));

        // Height: 6 ft 1 in on the feet and inches wheels.
        rcv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Height uses two wheels. Position 3 gives 6 ft, so the feet wheel starts at 3; position 1
        // gives 1 in, so the inch wheel starts at 0.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelPicker) dialog.findViewById(R.id.wp_user_info)).setSelectedItemPosition(3);
        ((WheelPicker) dialog.findViewById(R.id.wp_user_info_range)).setSelectedItemPosition(1);
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
        // Weight: 176 lb.
        rcv.findViewHolderForAdapterPosition(3).itemView.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((WheelPicker) dialog.findViewById(R.id.wp_user_info)).setSelectedItemPosition(176 - 44);
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
        // Step length: 4 ft 6 in is past the band's 127 cm, so 4 ft 2 in.
        rcv.findViewHolderForAdapterPosition(4).itemView.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((WheelPicker) dialog.findViewById(R.id.wp_user_info)).setSelectedItemPosition(3);
        ((WheelPicker) dialog.findViewById(R.id.wp_user_info_range)).setSelectedItemPosition(6);
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        idle();
        assertEquals("6 ft 1 in", content(rcv, 2));
        assertEquals("176 lb", content(rcv, 3));
        assertEquals("4 ft 2 in", content(rcv, 4));

        // Back alone is not asserted on. The controller is driven through pause, stop and destroy,
        // and then idled, because the profile is sent when the screen closes.
        screen.get().findViewById(R.id.iv_back).performClick();
        screen.pause().stop().destroy();
        idle();
        CRPUserInfo sent = SimulatedBand.getInstance().userInfo;
        // 6 ft 1 in is 73 inches, or 185.42 cm, sent as 185. 176 lb is about 79.8 kg, sent as 80.
        // The step length arrives as the clamped 127.
        assertEquals(185, sent.getHeight());
        assertEquals(80, sent.getWeight());
        assertEquals(127, SimulatedBand.getInstance().stepLength);
    }

    private static String content(RecyclerView rcv, int position) {
        return ((TextView) rcv.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_user_info_content)).getText().toString();
    }
}
