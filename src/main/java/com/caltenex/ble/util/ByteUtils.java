/*
 * Turns an int into a two-byte big-endian pair.
 */
package com.caltenex.ble.util;

public class ByteUtils {

    private ByteUtils() {
    }

    /**
     * The low 16 bits of value, high byte first: 0xF800 gives F8 00.
     */
    public static byte[] intToTwoBytes(int value) {
        // Bits above 16 are lost: 0x12345 gives 23 45.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }
}
