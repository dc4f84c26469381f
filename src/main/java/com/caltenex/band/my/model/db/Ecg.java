/*
 * Data holder for one ECG record: its time, the analysis scores, a file path, an optional URL and
 * three yes-or-no heart-rate flags. It implements Serializable, so a whole record can be written
 * out and read back as one object, and every field type it uses is itself serializable. It holds
 * no logic, so whoever fills it decides whether the scores, flags and file agree.
 */
package com.caltenex.band.my.model.db;

import java.io.Serializable;
import java.util.Date;

/**
 * One ECG recording: the wave file path, the analysis results and an optional diagnosis URL.
 */
public class Ecg implements Serializable {

    /**
     * Set explicitly, so Java does not derive a version number from the class shape; adding a
     * field keeps older serialized records readable, and an incompatible change needs a new number
     * before old records are rejected.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private Date date;
    /**
     * The scores from here down to heartRateStrength are boxed, so null can mark a score that was
     * never produced, which is different from a score of 0.
     */
    private Integer heartRateVariability;
    private Integer fatigue;
    private Integer mentalStress;
    private Integer heartLoad;
    private Integer heartRateStrength;
    /**
     * Primitive int, so it reads back as 0 when never set.
     */
    private int perGridNumber;
    private String path;
    private String diagnosisUrl;
    /**
     * These three counts are boxed as well and may be null.
     */
    private Integer prematureBeat;
    private Integer heartRateStop;
    private Integer leakage;
    /**
     * Each flag is a boxed Boolean with three states, true, false or null; unboxing a null flag
     * throws a NullPointerException.
     */
    private Boolean heartRateMisaligned;
    private Boolean heartRateFast;
    private Boolean heartRateSlow;

    public Ecg() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getHeartRateVariability() {
        return heartRateVariability;
    }

    public void setHeartRateVariability(Integer heartRateVariability) {
        this.heartRateVariability = heartRateVariability;
    }

    public Integer getFatigue() {
        return fatigue;
    }

    public void setFatigue(Integer fatigue) {
        this.fatigue = fatigue;
    }

    public Integer getMentalStress() {
        return mentalStress;
    }

    public void setMentalStress(Integer mentalStress) {
        this.mentalStress = mentalStress;
    }

    public Integer getHeartLoad() {
        return heartLoad;
    }

    public void setHeartLoad(Integer heartLoad) {
        this.heartLoad = heartLoad;
    }

    public Integer getHeartRateStrength() {
        return heartRateStrength;
    }

    public void setHeartRateStrength(Integer heartRateStrength) {
        this.heartRateStrength = heartRateStrength;
    }

    public int getPerGridNumber() {
        return perGridNumber;
    }

    public void setPerGridNumber(int perGridNumber) {
        this.perGridNumber = perGridNumber;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDiagnosisUrl() {
        return diagnosisUrl;
    }

    public void setDiagnosisUrl(String diagnosisUrl) {
        this.diagnosisUrl = diagnosisUrl;
    }

    public Integer getPrematureBeat() {
        return prematureBeat;
    }

    public void setPrematureBeat(Integer prematureBeat) {
        this.prematureBeat = prematureBeat;
    }

    public Integer getHeartRateStop() {
        return heartRateStop;
    }

    public void setHeartRateStop(Integer heartRateStop) {
        this.heartRateStop = heartRateStop;
    }

    public Integer getLeakage() {
        return leakage;
    }

    public void setLeakage(Integer leakage) {
        this.leakage = leakage;
    }

    public Boolean getHeartRateMisaligned() {
        return heartRateMisaligned;
    }

    public void setHeartRateMisaligned(Boolean heartRateMisaligned) {
        this.heartRateMisaligned = heartRateMisaligned;
    }

    public Boolean getHeartRateFast() {
        return heartRateFast;
    }

    public void setHeartRateFast(Boolean heartRateFast) {
        this.heartRateFast = heartRateFast;
    }

    public Boolean getHeartRateSlow() {
        return heartRateSlow;
    }

    public void setHeartRateSlow(Boolean heartRateSlow) {
        this.heartRateSlow = heartRateSlow;
    }
}
