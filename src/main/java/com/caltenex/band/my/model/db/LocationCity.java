/*
 * Data holder for the chosen city, with its coordinates and woeid.
 */
package com.caltenex.band.my.model.db;

/**
 * The weather city chosen by hand: type 1 from the city list, 2 from the online search.
 */
public class LocationCity {

    private Long id;
    private String city;
    /**
     * Primitive int, so it is 0 when never set, which is neither 1 nor 2.
     */
    private int type;
    /**
     * Latitude and longitude are primitive doubles that read back as 0.0 when never set, and that
     * is a real point, so they cannot mark a missing position by themselves.
     */
    private double latitude;
    private double longitude;
    /**
     * Primitive int, 0 when never set.
     */
    private int woeid;

    public LocationCity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getWoeid() {
        return woeid;
    }

    public void setWoeid(int woeid) {
        this.woeid = woeid;
    }
}
