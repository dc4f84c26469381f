/*
 * One show method per stored record type, namely active and once heart rate, blood pressure, blood
 * oxygen and ECG, each taking the whole list to display.
 */
package com.caltenex.band.my.ui;

import com.caltenex.band.my.model.db.ActiveHeartRate;
import com.caltenex.band.my.model.db.BloodOxygen;
import com.caltenex.band.my.model.db.BloodPressure;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.model.db.OnceHeartRate;

import java.util.List;

/**
 * The stored records of one measurement type, newest first.
 */
public interface MeasureHistoryView {

    void showActiveHeartRates(List<ActiveHeartRate> activeHeartRates);

    void showOnceHeartRates(List<OnceHeartRate> onceHeartRates);

    void showBloodPressures(List<BloodPressure> bloodPressures);

    void showBloodOxygens(List<BloodOxygen> bloodOxygens);

    /**
     * The Ecg records here are the same type that EcgFileExporter writes out as CSV.
     */
    void showEcgs(List<Ecg> ecgs);
}
