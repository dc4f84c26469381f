/* Stand-in for the band's SDK (no Bluetooth): a data holder of the SDK. */
package com.caltenex.ble.conn.bean;

/**
 * Body data the band uses for distance and calories. gender as the app sends it: 0 = male, 1 = female.
 */
public class CRPUserInfo {
    private int weight;
    private int height;
    private int gender;
    private int age;

    public CRPUserInfo(int weight, int height, int gender, int age) {
        this.weight = weight;
        this.height = height;
        this.gender = gender;
        this.age = age;
    }

    public int getWeight() { return weight; }
    public int getHeight() { return height; }
    public int getGender() { return gender; }
    public int getAge() { return age; }
}
