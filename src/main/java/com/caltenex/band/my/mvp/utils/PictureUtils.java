/*
 * Builds the image picking intent; the caller starts it for a result and reads the chosen image's
 * Uri from the returned data.
 */
package com.caltenex.band.my.mvp.utils;

import android.content.Intent;

public class PictureUtils {

    private PictureUtils() {
    }

    /**
     * Picks one image from the gallery or files; the result's data is a content Uri.
     */
    public static Intent createPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream through
        // the content resolver.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }
}
