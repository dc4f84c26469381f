/*
 * Carries one city match as a woeid, a name, and latitude and longitude as doubles;
 * YahooWeatherEntity groups its entries by the same int woeid.
 */
package com.caltenex.band.my.model.net;

/**
 * 在线城市搜索的一个结果。
 */
public class CitySearchEntity {

    private int woeid;
    private String city;
    private double lat;
    private double lon;

    public int getWoeid() {
        return woeid;
    }

    public String getCity() {
        return city;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
