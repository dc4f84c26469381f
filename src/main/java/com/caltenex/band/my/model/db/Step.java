/*
 * Data holder for one day's step totals, with no logic of its own.
 */
package com.caltenex.band.my.model.db;

import java.util.Date;

/**
 * One day of steps with distance (m) and calories.
 */
public class Step {

    private Long id;
    private Date date;
    /**
     * Steps, distance and calories are boxed Integers and may be null, so arithmetic on them has
     * to deal with null before unboxing.
     */
    private Integer steps;
    /**
     * Whole metres, so 3200 means 3.2 km.
     */
    private Integer distance;
    private Integer calory;

    public Step() {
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

    public Integer getSteps() {
        return steps;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getCalory() {
        return calory;
    }

    public void setCalory(Integer calory) {
        this.calory = calory;
    }
}
