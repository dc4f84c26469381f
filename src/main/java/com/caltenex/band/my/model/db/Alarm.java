/*
 * A mutable alarm record with plain getters and setters. hour, minute and switchOn are primitives
 * that start at 0 and false, while alarm_id and repeat are wrappers that start null.
 */
package com.caltenex.band.my.model.db;

/**
 * One alarm slot of the band; alarm_id is the band's slot id. repeat is the weekday mask (0 = once).
 */
public class Alarm {

    private Long alarm_id;
    private int hour;
    private int minute;
    /**
     * getRepeat returns the wrapper, so a null repeat must be checked before it is unboxed.
     */
    private Integer repeat;
    private boolean switchOn;

    public Alarm() {
    }

    public Long getAlarm_id() {
        return alarm_id;
    }

    public void setAlarm_id(Long alarm_id) {
        this.alarm_id = alarm_id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public Integer getRepeat() {
        return repeat;
    }

    public void setRepeat(Integer repeat) {
        this.repeat = repeat;
    }

    public boolean getSwitchOn() {
        return switchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }
}
