/*
 * Holds the code tables of the customisable watch face and turns codes into resources, text and
 * files. A colour id picks a colour resource, a content code picks an icon or a name, and a face
 * index with an md5 names its background file under the app's files folder. getDefaultWatchFace
 * builds the starting face from the same codes, so its values must stay inside these tables. All
 * members are static and the class has no instances.
 */
package com.caltenex.band.my.support.watchface;

import android.content.Context;
import android.support.annotation.ColorRes;

import com.caltenex.band.my.App;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.db.WatchFace;

import java.io.File;

/**
 * Codes of the customisable watch face: time position (0 top, else bottom), content above and
 * below the time (entries of watch_face_content_array: 0 none, 1 date, 2 sleep, 3 heart rate,
 * 4 steps) and text colour (0..8).
 */
public class WatchFaceHelper {

    /** The MD5 that stands for the band's own background. */
    public static final String DEFAULT_MD5 = "00000000000000000000000000000000";

    /**
     * Folder under getFilesDir() that holds every customised background; getWatchFaceFile creates
     * it on first use.
     */
    private static final String CUSTOMIZE_DIR = "watchface_custom";

    /** Text colours by id: white, black, yellow, origin, red, purple, blue, indigo, green. */
    private static final int[] TEXT_COLORS = {
            R.color.watch_face_text_white, R.color.watch_face_text_black,
            R.color.watch_face_text_yellow, R.color.watch_face_text_origin,
            R.color.watch_face_text_red, R.color.watch_face_text_purple,
            R.color.watch_face_text_blue, R.color.watch_face_text_indigo,
            R.color.watch_face_text_green};

    /** Icons by content code; content 0 has none. */
    private static final int[] CONTENT_ICONS = {-1, R.drawable.ic_watch_face_date,
            R.drawable.ic_watch_face_sleep, R.drawable.ic_watch_face_heart_rate,
            R.drawable.ic_watch_face_steps};

    private WatchFaceHelper() {
    }

    /**
     * An unsaved face for broadcastName at index: time on top, date above and steps below it,
     * white text, the band's own background.
     */
    public static WatchFace getDefaultWatchFace(String broadcastName, int index) {
        WatchFace watchFace = new WatchFace();
        watchFace.setBroadcastName(broadcastName);
        watchFace.setIndex(index);
        watchFace.setMd5(DEFAULT_MD5);
        watchFace.setTimePosition(0);
        watchFace.setTimeTopContent(1);
        // 1 above the time selects date and 4 below it selects steps, matching the content codes
        // of CONTENT_ICONS.
        watchFace.setTimeBottomComtent(4);
        watchFace.setTextColor(0);
        return watchFace;
    }

    /**
     * The local file of the customised background for face index with md5 (null md5 allowed).
     * Never null; the file may not exist.
     */
    public static File getWatchFaceFile(int index, String md5) {
        File dir = new File(App.getAppContext().getFilesDir(), CUSTOMIZE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is index, underscore, md5, e.g. index 2 with md5 "ab12" gives 2_ab12.png; a
        // null md5 becomes 2_null.png through string concatenation.
        return new File(dir, index + "_" + md5 + ".png");
    }

    /**
     * colorId indexes TEXT_COLORS directly, so it must be 0..8; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    @ColorRes
    public static int getTextColorRes(int colorId) {
        return TEXT_COLORS[colorId];
    }

    /**
     * Drawable of a content code, or -1 when it has none (content 0 or an unknown code).
     */
    public static int getWatchFaceImageRes(int content) {
        // The range check makes negative and too-large codes return -1, the same as content 0,
        // e.g. 7 gives -1.
        if (content < 0 || content >= CONTENT_ICONS.length) {
            return -1;
        }
        return CONTENT_ICONS[content];
    }

    public static int getContentIconRes(int content) {
        return getWatchFaceImageRes(content);
    }

    public static String getTimePositionName(Context context, int position) {
        String[] positions = context.getResources().getStringArray(R.array.watch_face_position_array);
        // Any nonzero position counts as bottom, e.g. 2 returns entry 1.
        return positions[position == 0 ? 0 : 1];
    }

    public static String getContentName(Context context, int content) {
        // content indexes the array directly, so it must be one of the codes 0..4 or the call
        // throws.
        return context.getResources().getStringArray(R.array.watch_face_content_array)[content];
    }
}
