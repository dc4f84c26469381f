/*
 * Data holder for one session's sport type, time span and heart-rate series.
 */
package com.caltenex.band.my.model.db;

/**
 * Heart rate of one exercise session; type is the sport, times are epoch ms.
 */
public class MovementHeartRate {

    private Long id;
    private int type;
    /**
     * Epoch milliseconds; the session length is endTime minus startTime, so 600000 means a
     * 10-minute session, and no order between the two is enforced here.
     */
    private long startTime;
    private long endTime;
    /**
     * Raw series text, stored as given and null until set.
     */
    private String heartRate;

    public MovementHeartRate() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }
}
