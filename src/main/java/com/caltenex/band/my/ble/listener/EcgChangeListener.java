/*
 * Buffers the samples of one ECG measurement as they arrive and reports the running count. On
 * completion it trims the buffer, analyzes it, and saves the wave as a comma-separated text file
 * before inserting the Ecg row and uploading it. The measuring screen then gets the record, or
 * null. The buffer and count are never reset, so each measurement needs a new listener.
 */
package com.caltenex.band.my.ble.listener;

import android.content.Context;

import com.caltenex.band.my.ecg.EcgAnalyzer;
import com.caltenex.band.my.ecg.EcgDiagnosisUploader;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.model.db.operation.EcgDaoOperation;
import com.caltenex.ble.conn.listener.CRPBleECGChangeListener;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.Date;

/**
 * Collects the samples of one ECG measurement. At its end it stores the wave file (files/ecg) and
 * the Ecg row with the analysis, has the record diagnosed by the ECG partner, and tells the
 * measuring screen.
 */
public class EcgChangeListener implements CRPBleECGChangeListener {

    private static final String ECG_DIR = "ecg";

    private final Context context;
    private final EcgMeasureCallback callback;
    /**
     * Starts with room for 30 seconds at SAMPLE_RATE and grows for longer measurements.
     */
    private int[] samples = new int[EcgAnalyzer.SAMPLE_RATE * 30];
    private int count;

    public EcgChangeListener(Context context, EcgMeasureCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    public void onECGChange(int[] ecg) {
        // Grows to at least double, or to an exact fit when one chunk is larger. Example: capacity
        // 100, count 95 and a chunk of 10 grow to 200.
        if (count + ecg.length > samples.length) {
            samples = Arrays.copyOf(samples, Math.max(samples.length * 2, count + ecg.length));
        }
        System.arraycopy(ecg, 0, samples, count, ecg.length);
        count += ecg.length;
        // Reports the running total, not the size of this chunk.
        callback.onEcgChange(count);
    }

    @Override
    public void onMeasureComplete() {
        // Trims unused capacity so the analysis and the file see only received samples; with none
        // received, the wave is empty.
        int[] wave = Arrays.copyOf(samples, count);
        Ecg ecg = EcgAnalyzer.analyze(wave);
        // A null analysis skips saving, inserting and uploading and is passed straight to the
        // callback.
        if (ecg != null) {
            ecg.setDate(new Date());
            try {
                // The file is written before the row is inserted, so the stored path exists. If
                // writing fails, no row is inserted, nothing is uploaded and the screen gets null.
                ecg.setPath(saveWave(wave, ecg.getDate()));
                EcgDaoOperation.getInstance().insertEcg(ecg);
                EcgDiagnosisUploader.upload(ecg);
            } catch (IOException e) {
                Logger.e(e, "ECG wave not saved");
                ecg = null;
            }
        }
        callback.onEcgMeasureComplete(ecg);
    }

    private String saveWave(int[] wave, Date date) throws IOException {
        File dir = new File(context.getFilesDir(), ECG_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name reuses the record's date in epoch milliseconds, so the file and the row
        // carry the same timestamp.
        File file = new File(dir, "ecg_" + date.getTime() + ".txt");
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            for (int i = 0; i < wave.length; i++) {
                // One line with no trailing comma. Example: samples {5, -3, 12} are written as
                // "5,-3,12".
                writer.write(i > 0 ? "," + wave[i] : String.valueOf(wave[i]));
            }
        } finally {
            // Closed in finally so the stream is released even when a write fails; the IOException
            // still reaches onMeasureComplete.
            writer.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * The measuring screen.
     */
    public interface EcgMeasureCallback {
        /**
         * sampleCount: the samples received so far.
         */
        void onEcgChange(int sampleCount);

        /**
         * ecg: the stored record, or null when the wave held no heartbeat or could not be stored.
         */
        void onEcgMeasureComplete(Ecg ecg);
    }
}
