/*
 * Data holder for the call, SMS and app notification switches.
 */
package com.caltenex.band.my.model.db;

/**
 * The message-push switches (a single row).
 */
public class MessagePush {

    private Long id;
    /**
     * Boxed, so each switch may be null as well as true or false.
     */
    private Boolean phoneEnable;
    private Boolean smsEnable;
    /**
     * Bit mask of the app push types (MessagePushType) whose notifications go to the band.
     */
    private Integer appEnable;

    public MessagePush() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getPhoneEnable() {
        return phoneEnable;
    }

    public void setPhoneEnable(Boolean phoneEnable) {
        this.phoneEnable = phoneEnable;
    }

    public Boolean getSmsEnable() {
        return smsEnable;
    }

    public void setSmsEnable(Boolean smsEnable) {
        this.smsEnable = smsEnable;
    }

    public Integer getAppEnable() {
        return appEnable;
    }

    /**
     * Replaces the whole mask, so turning on one type means OR-ing its bit into the current value
     * first; for example, adding bit value 4 to a mask of 1 gives 5.
     */
    public void setAppEnable(Integer appEnable) {
        this.appEnable = appEnable;
    }
}
