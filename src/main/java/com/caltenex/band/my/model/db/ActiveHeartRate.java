/*
 * A mutable record of one measurement session with getters and setters only. id is a Long that may
 * be null.
 */
package com.caltenex.band.my.model.db;

import java.util.Date;

/**
 * One heart-rate measurement session started on the band: its span, average and samples.
 */
public class ActiveHeartRate {

    private Long id;
    private Date startDate;
    private Date endDate;
    /**
     * A plain int, so it reads 0 until setAverage is called.
     */
    private int average;
    /**
     * The samples are kept as one string, and nothing here parses it, so its format is set by
     * whoever writes it.
     */
    private String heartRate;

    public ActiveHeartRate() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }
}
