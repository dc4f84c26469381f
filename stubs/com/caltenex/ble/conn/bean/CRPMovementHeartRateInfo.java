/* Stand-in for the band's SDK (no Bluetooth): a data holder of the SDK. */
package com.caltenex.ble.conn.bean;

/**
 * One sport session recorded on the band: sport type, start and end (ms), steps, distance (m)
 * and calories (kcal).
 */
public class CRPMovementHeartRateInfo {
    private int type;
    private long startTime;
    private long endTime;
    private int steps;
    private int distance;
    private int calories;

    public CRPMovementHeartRateInfo(int type, long startTime, long endTime, int steps, int distance, int calories) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
    }

    public int getType() { return type; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public int getSteps() { return steps; }
    public int getDistance() { return distance; }
    public int getCalories() { return calories; }
}
