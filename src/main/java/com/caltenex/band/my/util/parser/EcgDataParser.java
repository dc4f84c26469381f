/*
 * Turns a text file of ECG samples into an int array. It reads all bytes as UTF-8, trims them,
 * splits on separators and parses each token in order.
 */
package com.caltenex.band.my.util.parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import com.caltenex.band.my.util.IoUtils;

/**
 * Reads the wave of a stored ECG record. The file holds the samples as decimal integers
 * separated by commas, spaces or line breaks.
 */
public class EcgDataParser {

    /**
     * The samples of the file at path, in file order.
     */
    public int[] parse(String path) throws IOException {
        String text = new String(IoUtils.toByteArray(new FileInputStream(new File(path))), "UTF-8").trim();
        // A blank file returns no samples here, because splitting an empty string would give one
        // empty token that parseInt rejects.
        if (text.isEmpty()) {
            return new int[0];
        }
        // A run of separators counts as one, so "10, 20\n30" gives three tokens; any token that is
        // not a decimal int makes parseInt throw NumberFormatException.
        String[] values = text.split("[,\\s]+");
        int[] samples = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            samples[i] = Integer.parseInt(values[i]);
        }
        return samples;
    }
}
