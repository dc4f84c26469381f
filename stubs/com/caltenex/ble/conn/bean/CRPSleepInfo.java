/* Stand-in for the band's SDK (no Bluetooth): a data holder of the SDK. */
package com.caltenex.ble.conn.bean;

import java.util.List;

/**
 * One night: minutes of deep, light and awake sleep, and the segments in time order.
 */
public class CRPSleepInfo {
    public static final int SLEEP_STATE_SOBER = 0;
    public static final int SLEEP_STATE_LIGHT = 1;
    public static final int SLEEP_STATE_RESTFUL = 2;

    private int deepTime;
    private int lightTime;
    private int soberTime;
    private List<DetailBean> details;

    public CRPSleepInfo(int deepTime, int lightTime, int soberTime, List<DetailBean> details) {
        this.deepTime = deepTime;
        this.lightTime = lightTime;
        this.soberTime = soberTime;
        this.details = details;
    }

    public int getTotalTime() { return deepTime + lightTime + soberTime; }
    public int getDeepTime() { return deepTime; }
    public int getLightTime() { return lightTime; }
    public int getSoberTime() { return soberTime; }
    public List<DetailBean> getDetails() { return details; }

    /**
     * One segment: its state and its start and end as minutes of the day (0-1439).
     */
    public static class DetailBean {
        private int type;
        private int startTime;
        private int endTime;

        public DetailBean(int type, int startTime, int endTime) {
            this.type = type;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public int getType() { return type; }
        public int getStartTime() { return startTime; }
        public int getEndTime() { return endTime; }
        public int getTotalTime() { return (endTime - startTime + 1440) % 1440; }
    }
}
