/*
 * Appends a resize query to an image URL: a fixed 280 by 280 for thumbnails, or a watch-face size
 * chosen by screen shape.
 */
package com.caltenex.band.my.bandconfig;

import android.support.annotation.NonNull;

public class ImageUrlBuilder {

    private static final String IMAGE_VIEW_PARAM = "?imageView2/1";
    private static final String WIDTH_PARAM = "/w/";
    private static final String HEIGHT_PARAM = "/h/";
    private static final int DEFAULT_SIZE = 280;
    private static final int SQUARE_SIZE = 240;
    private static final int RECT_WIDTH = 94;
    private static final int RECT_HEIGHT = 234;

    private ImageUrlBuilder() {
    }

    public static String buildThumbnailUrl(String url) {
        return appendSizeParams(url, DEFAULT_SIZE, DEFAULT_SIZE);
    }

    public static String buildWatchFaceUrl(String url, boolean isSquare) {
        // Square faces get 240 by 240; all others get 94 wide by 234 high.
        int width = isSquare ? SQUARE_SIZE : RECT_WIDTH;
        int height = isSquare ? SQUARE_SIZE : RECT_HEIGHT;
        return appendSizeParams(url, width, height);
    }

    @NonNull
    private static String appendSizeParams(String url, int width, int height) {
        // Example: "pic.png" at 240 by 240 becomes "pic.png?imageView2/1/w/240/h/240". A null url
        // throws here.
        return new StringBuilder(url)
                .append(IMAGE_VIEW_PARAM)
                .append(WIDTH_PARAM)
                .append(width)
                .append(HEIGHT_PARAM)
                .append(height)
                .toString();
    }
}
