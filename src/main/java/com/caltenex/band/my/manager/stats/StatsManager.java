package com.caltenex.band.my.manager.stats;

import com.caltenex.band.my.App;

import e.b.a.G;

public class StatsManager {

    public StatsManager() {
        G.b(App.getAppContext());
    }

    public static StatsManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public G getStats() {
        return G.e();
    }

    /**
     * The holder defers creating the instance, and its G.b call, until getInstance is first used.
     */
    private static class InstanceHolder {

        private static final StatsManager INSTANCE = new StatsManager();
    }
}
