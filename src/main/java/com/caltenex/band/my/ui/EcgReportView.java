/*
 * Display calls for one ECG report: the date, five scores, an analysis text with its colour, the
 * wave samples with their per-grid number, and the diagnosis entry and page.
 */
package com.caltenex.band.my.ui;

import java.util.Date;

/**
 * The report of one ECG measurement.
 */
public interface EcgReportView {

    void showDate(Date date);

    void showFatigue(int fatigue);

    void showHeartRateVariability(int heartRateVariability);

    void showMentalStress(int mentalStress);

    void showHeartLoad(int heartLoad);

    void showHeartRateStrength(int heartRateStrength);

    void showEcgAnalysis(String title, String description);

    void setEcgAnalysisColor(int color);

    void showEcgData(int[] samples, int perGridNumber);

    void showDiagnosisEntry();

    void showDiagnosisPage(String url);
}
