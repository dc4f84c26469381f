/*
 * Data holder that pairs one oxygen reading with its id and time, with no logic beyond getters and
 * setters.
 */
package com.caltenex.band.my.model.db;

import java.util.Date;

/**
 * One blood-oxygen measurement (percent).
 */
public class BloodOxygen {

    private Long id;
    /**
     * Primitive int, so a reading that was never set reads back as 0, not null.
     */
    private int bloodOxygen;
    private Date date;

    public BloodOxygen() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
