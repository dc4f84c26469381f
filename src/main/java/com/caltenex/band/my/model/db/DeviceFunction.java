/*
 * Data holder that ties a broadcast name to the functions text of that model, with an id; it
 * stores the text as given.
 */
package com.caltenex.band.my.model.db;

/**
 * The display functions a band model reports, as a JSON list.
 */
public class DeviceFunction {

    private Long id;
    private String broadcastName;
    /**
     * Kept as one raw string; this class neither parses nor validates it, so any work on the list
     * happens in callers.
     */
    private String functions;

    public DeviceFunction() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBroadcastName() {
        return broadcastName;
    }

    public void setBroadcastName(String broadcastName) {
        this.broadcastName = broadcastName;
    }

    public String getFunctions() {
        return functions;
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }
}
