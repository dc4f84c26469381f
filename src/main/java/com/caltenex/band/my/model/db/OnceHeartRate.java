/*
 * Data holder for one heart-rate value with its id and time, and nothing else.
 */
package com.caltenex.band.my.model.db;

import java.util.Date;

/**
 * One single heart-rate reading.
 */
public class OnceHeartRate {

    private Long id;
    private Date date;
    /**
     * Primitive int, so a reading that was never set reads back as 0.
     */
    private int heartRate;

    public OnceHeartRate() {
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

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }
}
