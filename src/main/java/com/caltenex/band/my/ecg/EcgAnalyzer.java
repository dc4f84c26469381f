/*
 * Turns raw ECG samples into beat intervals and then into a filled Ecg record. rrIntervals finds R
 * peaks as local maxima near the wave's maximum, with a refractory gap between them. heartRate and
 * analyze both start from those intervals; analyze derives counts, flags and clamped 0-100 indices
 * from their median, mean, SDNN and RMSSD, plus the user's age.
 */
package com.caltenex.band.my.ecg;

import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.model.user.provider.UserAgeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads an ECG wave as the band streams it (125 samples a second): finds the R peaks and, from the
 * beat intervals, the heart rate, the rhythm findings and the five indices of the report (0-100).
 */
public class EcgAnalyzer {

    public static final int SAMPLE_RATE = 125;
    /**
     * Samples in one small grid cell (0.04 s).
     */
    public static final int PER_GRID_NUMBER = 5;
    /**
     * An R peak reaches this share of the highest sample.
     */
    private static final float PEAK_THRESHOLD = 0.6f;
    /**
     * No second beat within 0.25 s.
     */
    private static final int REFRACTORY_SAMPLES = SAMPLE_RATE / 4;

    private EcgAnalyzer() {
    }

    /**
     * Intervals between the R peaks, in ms.
     */
    static int[] rrIntervals(int[] samples) {
        // Starting from 0 means a wave with no positive sample finds no peaks and yields no
        // intervals.
        int max = 0;
        for (int sample : samples) {
            max = Math.max(max, sample);
        }
        List<Integer> peaks = new ArrayList<>();
        for (int i = 1; max > 0 && i < samples.length - 1; i++) {
            // Using >= before and > after counts a flat top once, at its last sample.
            boolean peak = samples[i] >= max * PEAK_THRESHOLD && samples[i] >= samples[i - 1] && samples[i] > samples[i + 1];
            // REFRACTORY_SAMPLES is 31 samples (248 ms at 125 Hz), so a second crest of one beat
            // is skipped.
            if (peak && (peaks.isEmpty() || i - peaks.get(peaks.size() - 1) >= REFRACTORY_SAMPLES)) {
                peaks.add(i);
            }
        }
        int[] intervals = new int[Math.max(peaks.size() - 1, 0)];
        for (int i = 0; i < intervals.length; i++) {
            // Sample gap to ms: peaks at 100 and 200 give 100 * 1000 / 125 = 800 ms, truncated to
            // an integer.
            intervals[i] = (peaks.get(i + 1) - peaks.get(i)) * 1000 / SAMPLE_RATE;
        }
        return intervals;
    }

    /**
     * Average heart rate in bpm; 0 with fewer than two beats.
     */
    public static int heartRate(int[] samples) {
        int[] intervals = rrIntervals(samples);
        // A mean interval of 800 ms gives 60000 / 800 = 75 bpm.
        return intervals.length == 0 ? 0 : Math.round(60000f / mean(intervals));
    }

    /**
     * The findings and indices of the wave, or null when it holds fewer than two beats (no skin
     * contact). Date and wave file are the caller's.
     * <ul>
     * <li>premature beats: intervals under 0.8, missed beats 1.6 to 2.5, pauses over 2.5 times the
     * median interval; irregular rhythm: a spread (SDNN) over 15% of the mean interval; fast over
     * 100 bpm, slow under 60 bpm;</li>
     * <li>heart-rate variability: SDNN in ms; mental stress: 100 - RMSSD in ms; heart load: the
     * share of the maximum heart rate (220 - age); fatigue: mean of stress and load; heart
     * strength: mean of variability and the load left.</li>
     * </ul>
     */
    public static Ecg analyze(int[] samples) {
        int[] intervals = rrIntervals(samples);
        if (intervals.length == 0) {
            return null;
        }
        float mean = mean(intervals);
        int[] sorted = intervals.clone();
        Arrays.sort(sorted);
        // For an even count, this is the upper of the two middle values.
        float median = sorted[sorted.length / 2];
        int premature = 0;
        int missed = 0;
        int pauses = 0;
        double squares = 0;
        double successiveSquares = 0;
        for (int i = 0; i < intervals.length; i++) {
            // With a median of 800 ms, 600 (0.75) counts as premature, 1400 (1.75) as missed and
            // 2100 (2.63) as a pause; ratios from 0.8 up to 1.6 count as normal.
            float ratio = intervals[i] / median;
            premature += ratio < 0.8f ? 1 : 0;
            missed += ratio >= 1.6f && ratio < 2.5f ? 1 : 0;
            pauses += ratio >= 2.5f ? 1 : 0;
            squares += (intervals[i] - mean) * (intervals[i] - mean);
            if (i > 0) {
                successiveSquares += Math.pow(intervals[i] - intervals[i - 1], 2);
            }
        }
        // Population spread divided by n; a single interval gives an SDNN of 0.
        double sdnn = Math.sqrt(squares / intervals.length);
        // RMSSD needs two intervals; with one it is 0, which makes stress 100.
        double rmssd = intervals.length > 1 ? Math.sqrt(successiveSquares / (intervals.length - 1)) : 0;
        int heartRate = Math.round(60000f / mean);

        Ecg ecg = new Ecg();
        ecg.setPerGridNumber(PER_GRID_NUMBER);
        ecg.setPrematureBeat(premature);
        ecg.setLeakage(missed);
        ecg.setHeartRateStop(pauses);
        ecg.setHeartRateMisaligned(sdnn > 0.15 * mean);
        ecg.setHeartRateFast(heartRate > 100);
        ecg.setHeartRateSlow(heartRate < 60);

        int variability = clamp(sdnn);
        int stress = clamp(100 - rmssd);
        // For example, 75 bpm at age 30 gives 75 * 100 / 190 = 39.5, rounded to 39; a rate above
        // the maximum clamps at 100.
        int load = clamp(heartRate * 100.0 / (220 - UserAgeProvider.getUserAge()));
        ecg.setHeartRateVariability(variability);
        ecg.setMentalStress(stress);
        ecg.setHeartLoad(load);
        // Integer division rounds down: stress 60 and load 39 give 49.
        ecg.setFatigue((stress + load) / 2);
        ecg.setHeartRateStrength((variability + 100 - load) / 2);
        return ecg;
    }

    private static float mean(int[] values) {
        long sum = 0;
        for (int value : values) {
            // A long sum avoids int overflow over many intervals.
            sum += value;
        }
        return (float) sum / values.length;
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(100, Math.round(value)));
    }
}
