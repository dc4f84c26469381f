/*
 * Packs 24-bit ARGB colours into 16-bit RGB565.
 */
package com.caltenex.ble.util;

public class ColorUtils {

    private ColorUtils() {
    }

    /**
     * ARGB pixel to the band's 16-bit RGB565 colour; alpha is dropped. Opaque red gives 0xF800.
     */
    public static int convertPixel(int argbPixel) {
        int red = (argbPixel >> 16) & 0xFF;
        int green = (argbPixel >> 8) & 0xFF;
        int blue = argbPixel & 0xFF;
        // Keeps the top 5, 6 and 5 bits: 0xFF80FF gives 0xF800 | 0x0400 | 0x1F = 0xFC1F.
        return ((red >> 3) << 11) | ((green >> 2) << 5) | (blue >> 3);
    }
}
