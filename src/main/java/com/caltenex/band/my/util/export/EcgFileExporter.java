/*
 * Reads the wave samples from the record's path with EcgDataParser, then writes a CSV: a header
 * and a single value row with the date, heart rate variability, fatigue and per-grid number, then
 * a samples header and one sample per line. export returns the written file, and the context and
 * record are fixed at construction.
 */
package com.caltenex.band.my.util.export;

import android.content.Context;

import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.util.DateFormatter;
import com.caltenex.band.my.util.parser.EcgDataParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Writes one ECG record as a CSV text file in the cache's share folder (shared through the app's
 * FileProvider): a line of measurement values, then the wave samples.
 */
public class EcgFileExporter {

    private static final String SHARE_DIR = "share";

    private final Context context;
    private final Ecg ecg;

    public EcgFileExporter(Context context, Ecg ecg) {
        this.context = context;
        this.ecg = ecg;
    }

    public File export() throws IOException {
        int[] samples = new EcgDataParser().parse(ecg.getPath());

        File dir = new File(context.getCacheDir(), SHARE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name comes from the measurement time to the second, so exporting the same record
        // again overwrites the earlier file.
        File file = new File(dir, "ecg_" + DateFormatter.format(ecg.getDate(), "yyyyMMdd_HHmmss") + ".csv");

        // UTF-8 is set explicitly rather than left to the platform default; the writer is closed
        // in finally even when a write throws.
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            writer.write("date,heart_rate_variability,fatigue,per_grid_number\n");
            writer.write(DateFormatter.format(ecg.getDate(), "yyyy-MM-dd HH:mm:ss") + ","
                    + ecg.getHeartRateVariability() + "," + ecg.getFatigue() + ","
                    + ecg.getPerGridNumber() + "\n");
            writer.write("samples\n");
            for (int sample : samples) {
                writer.write(sample + "\n");
            }
        } finally {
            writer.close();
        }
        return file;
    }
}
