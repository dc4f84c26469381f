/*
 * Data holder for one day's heart-rate summary and series. It computes nothing, so the stored
 * minimum, average and maximum agree with the series string only as far as the code that set them
 * made them agree.
 */
package com.caltenex.band.my.model.db;

import java.util.Date;

/**
 * One day of 24-hour heart rate: the series (HeartRateSaveHelper format), min/avg/max and minutes per zone.
 */
public class HeartRate {

    private Long id;
    private Date date;
    /**
     * Encoded series text, kept as given and decoded elsewhere; it is null until set.
     */
    private String heartRate;
    /**
     * Average, maximum and minimum are primitive ints that read back as 0 when never set, so a 0
     * cannot be told apart from a missing value.
     */
    private int average;
    private int maxHeartRate;
    private int minHeartRate;
    /**
     * The five zone counts are boxed Integers, so unlike the fields above they can be null, and
     * unboxing a null one throws a NullPointerException.
     */
    private Integer lightCount;
    /**
     * The getter and setter use the same spelling, so renaming this field means renaming
     * getWightCount and setWightCount and their callers too.
     */
    private Integer wightCount;
    private Integer aerobicCount;
    private Integer anaerobicCount;
    private Integer maxCount;

    public HeartRate() {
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

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public Integer getLightCount() {
        return lightCount;
    }

    public void setLightCount(Integer lightCount) {
        this.lightCount = lightCount;
    }

    public Integer getWightCount() {
        return wightCount;
    }

    public void setWightCount(Integer wightCount) {
        this.wightCount = wightCount;
    }

    public Integer getAerobicCount() {
        return aerobicCount;
    }

    public void setAerobicCount(Integer aerobicCount) {
        this.aerobicCount = aerobicCount;
    }

    public Integer getAnaerobicCount() {
        return anaerobicCount;
    }

    public void setAnaerobicCount(Integer anaerobicCount) {
        this.anaerobicCount = anaerobicCount;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }
}
