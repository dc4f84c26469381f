/*
 * Data holder for one night's sleep totals and segment text.
 */
package com.caltenex.band.my.model.db;

import java.util.Date;

/**
 * One night of sleep: light and deep minutes and the segments as JSON (SleepTimeDistributionModel).
 */
public class Sleep {

    private Long id;
    private Date date;
    /**
     * Minutes, as primitive ints that are 0 when never set; the night's total is shallow plus
     * deep, for example 300 + 120 = 420 minutes, or 7 hours.
     */
    private int shallow;
    private int deep;
    /**
     * Stored as raw text; this class neither parses it nor checks it against the totals.
     */
    private String detail;

    public Sleep() {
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

    public int getShallow() {
        return shallow;
    }

    public void setShallow(int shallow) {
        this.shallow = shallow;
    }

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
