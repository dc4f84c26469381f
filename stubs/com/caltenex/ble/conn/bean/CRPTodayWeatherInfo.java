/* Stand-in for the band's SDK (no Bluetooth): a data holder of the SDK. */
package com.caltenex.ble.conn.bean;

/**
 * Today's weather for the band: city, condition code and temperature.
 */
public class CRPTodayWeatherInfo {
    private String city;
    private int weatherId;
    private int temp;

    public CRPTodayWeatherInfo() {
    }

    public CRPTodayWeatherInfo(String city, int weatherId, int temp) {
        this.city = city;
        this.weatherId = weatherId;
        this.temp = temp;
    }

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public int getWeatherId() { return weatherId; }
    public void setWeatherId(int weatherId) { this.weatherId = weatherId; }
    public int getTemp() { return temp; }
    public void setTemp(int temp) { this.temp = temp; }
}
