/*
 * Turns a Bitmap into run-length data. encodeAsync starts a thread whose BitmapEncodeTask calls
 * encode and hands the RunLengthPacker to the callback. encode walks the bitmap row by row and
 * converts each pixel with ColorUtils.convertPixel. It keeps every converted value and also
 * collects runs of equal consecutive values, capped at 255, that carry on across row ends.
 */
package com.caltenex.ble.transfer.watchface.image.encode;

import android.graphics.Bitmap;

import com.caltenex.ble.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class BitmapEncoder {
    private static final int MAX_RUN_LENGTH = 255;

    /**
     * Written by encodeAsync and copied by the task constructor before its thread starts.
     */
    ImageCallback callback;

    private static class InstanceHolder {
        private static BitmapEncoder INSTANCE = new BitmapEncoder();
    }

    public static BitmapEncoder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private BitmapEncoder() {
    }

    /**
     * Every call starts a new thread; its task keeps the callback given here, so overlapping calls
     * each get their own result.
     */
    public void encodeAsync(Bitmap bitmap, ImageCallback callback) {
        this.callback = callback;
        new Thread(new BitmapEncodeTask(this, bitmap)).start();
    }

    final RunLengthPacker encode(Bitmap bitmap) {
        int pixelAtX;
        int pixelAtY = 0;

        int runLength = 0;
        // The first pixel only starts a run, so -1 is never stored as a run colour.
        int runColor = -1;

        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();

        List<Integer> pixels = new ArrayList<>();
        List<Integer> runColorsPool = new ArrayList<>();
        List<Integer> runLengthsPool = new ArrayList<>();

        while (pixelAtY < bitmapHeight) {
            pixelAtX = 0;
            while (pixelAtX < bitmapWidth) {
                int currentPixel = bitmap.getPixel(pixelAtX, pixelAtY);
                currentPixel = ColorUtils.convertPixel(currentPixel);
                pixels.add(currentPixel);

                if (pixelAtX == 0 && pixelAtY == 0) {
                    runLength = 1;
                } else {
                    // Example with converted values A A B in a 3x1 bitmap: the first A starts a
                    // run of 1 and the second makes it 2. B stores (A,2) and starts its own run of
                    // 1, which the final-pixel check then stores as (B,1). A 256th equal pixel
                    // stores a full run of 255 and starts a new run of the same colour.
                    if (currentPixel != runColor || runLength == MAX_RUN_LENGTH) {
                        runColorsPool.add(runColor);
                        runLengthsPool.add(runLength);
                        runLength = 0;
                    }
                    runLength++;
                }

                // flush the last run at the final pixel (also the first one of a 1x1 picture)
                if (pixelAtY == bitmapHeight - 1 && pixelAtX == bitmapWidth - 1) {
                    runColorsPool.add(currentPixel);
                    runLengthsPool.add(runLength);
                }
                runColor = currentPixel;
                pixelAtX++;
            }
            pixelAtY++;
        }

        RunLengthPacker packer = new RunLengthPacker(runColorsPool, runLengthsPool, pixels);
        packer.setWidth(bitmapWidth);
        packer.setHeight(bitmapHeight);

        return packer;
    }

}
