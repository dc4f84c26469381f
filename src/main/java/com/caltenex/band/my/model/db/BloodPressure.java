/*
 * Data holder for one pressure reading, its id and its time; it only stores the values and checks
 * none of them.
 */
package com.caltenex.band.my.model.db;

import java.util.Date;

/**
 * One blood-pressure measurement: systolic and diastolic.
 */
public class BloodPressure {

    private Long id;
    /**
     * Both pressures are primitive ints that read back as 0 when never set, and no order between
     * them is enforced here.
     */
    private int sbp;
    private int dbp;
    private Date date;

    public BloodPressure() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSbp() {
        return sbp;
    }

    public void setSbp(int sbp) {
        this.sbp = sbp;
    }

    public int getDbp() {
        return dbp;
    }

    public void setDbp(int dbp) {
        this.dbp = dbp;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
