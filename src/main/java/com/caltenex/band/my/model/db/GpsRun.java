/*
 * Data holder for one run, with no logic beyond getters and setters.
 */
package com.caltenex.band.my.model.db;

import java.util.Date;

/**
 * One recorded GPS run: start, duration (s), distance (m), calories and the track as JSON.
 */
public class GpsRun {

    private Long id;
    private Date date;
    /**
     * Seconds, as a primitive int; with distance in metres, 1800 and 5000.0f describe a 30-minute
     * 5 km run, which is a pace of 6 minutes per km.
     */
    private int duration;
    /**
     * The float fields read back as 0.0 when never set.
     */
    private float distance;
    private float calory;
    /**
     * The track is stored as one raw string; this class does not parse it.
     */
    private String path;

    public GpsRun() {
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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalory() {
        return calory;
    }

    public void setCalory(float calory) {
        this.calory = calory;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
