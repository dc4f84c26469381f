/*
 * Data holder for one switchable function: a Long id, a name and an enable flag, read and written
 * only through its getters and setters.
 */
package com.caltenex.band.my.model.db;

/**
 * One band display function the user can switch on or off.
 */
public class BandFunction {

    private Long id;
    private String name;
    /**
     * Boxed, so it may be null as well as true or false.
     */
    private Boolean enable;

    public BandFunction() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}
