/*
 * Describes the deserialised shape of one night's sleep stages: a list of segments, each with a
 * stage code and start and end times kept as text. The getters only return what Gson filled in.
 */
package com.caltenex.band.my.model;

import java.util.List;

/**
 * Gson model of Sleep.detail: {"detail":[{"type":2,"start":"HH:mm","end":"HH:mm"}, ...]}; type is
 * the stage as the band reports it: 0 awake, 1 light, 2 restful.
 */
public class SleepTimeDistributionModel {

    /**
     * Null when the JSON has no detail key, so callers check it before iterating.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {

        private int type;
        private String start;
        private String end;

        public int getType() {
            return type;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }
}
