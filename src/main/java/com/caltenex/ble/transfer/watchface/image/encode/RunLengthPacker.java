/*
 * Holds an image as run-length entries and as converted pixel values, and picks which one to send.
 * encode builds the run buffer: a two-byte header, then three bytes per run (two colour bytes from
 * ByteUtils.intToTwoBytes and one length byte). If that buffer is larger than width x height x 2,
 * it sends two bytes per pixel instead.
 */
package com.caltenex.ble.transfer.watchface.image.encode;

import com.caltenex.ble.util.ByteUtils;

import java.util.List;

public class RunLengthPacker {
    private static final int ENTRY_LENGTH = 3;
    private static final int BYTES_PER_PIXEL = 2;
    private static final int DEFAULT_RAW_SIZE = 115200;

    private List<Integer> pixels;
    private List<Integer> runLengths;
    private List<Integer> runColors;

    private int width;
    private int height;

    private int computeRawSize() {
        int size = getHeight() * getWidth() * BYTES_PER_PIXEL;
        // A width or height that was never set (zero), or a product that overflows to a negative,
        // falls back to DEFAULT_RAW_SIZE.
        if (size <= 0) {
            size = DEFAULT_RAW_SIZE;
        }
        return size;
    }

    private byte[] encodePixels() {
        byte[] pixelBuff = new byte[pixels.size() * BYTES_PER_PIXEL];
        byte[] rgb;
        for (int i = 0; i < pixels.size(); i++) {
            int pixel = pixels.get(i);

            rgb = ByteUtils.intToTwoBytes(pixel);
            pixelBuff[i * BYTES_PER_PIXEL] = rgb[0];
            pixelBuff[i * BYTES_PER_PIXEL + 1] = rgb[1];
        }
        return pixelBuff;
    }

    private byte[] encodeRuns() {
        // Example: 2 runs give 2*3+2 = 8 bytes. Run i fills indices 3i+2, 3i+3 and 3i+4, after the
        // header at 0 and 1.
        byte[] runBuff = new byte[runColors.size() * ENTRY_LENGTH + BYTES_PER_PIXEL];
        runBuff[0] = (byte) 0x08;
        runBuff[1] = (byte) 0x21;
        for (int i = 0; i < runColors.size(); i++) {
            byte[] rgb = ByteUtils.intToTwoBytes(runColors.get(i));

            runBuff[i * ENTRY_LENGTH + ENTRY_LENGTH - 1] = rgb[0];
            runBuff[i * ENTRY_LENGTH + ENTRY_LENGTH] = rgb[1];
            // BitmapEncoder caps lengths at 255, so the byte cast keeps them, with 255 stored as
            // 0xFF.
            runBuff[i * ENTRY_LENGTH + ENTRY_LENGTH + 1] = (byte) (int) runLengths.get(i);
        }
        return runBuff;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public RunLengthPacker(List<Integer> runColors, List<Integer> runLengths, List<Integer> pixels) {
        this.runColors = runColors;
        this.runLengths = runLengths;
        this.pixels = pixels;
    }

    public byte[] encode() {
        byte[] runBuff = encodeRuns();
        int rawSize = computeRawSize();
        // Example: a 10x10 image gives rawSize 200. With 80 runs the run buffer is 242 bytes, so
        // the 200 pixel bytes are sent instead.
        if (rawSize < runBuff.length) {
            return encodePixels();
        }
        return runBuff;
    }
}
