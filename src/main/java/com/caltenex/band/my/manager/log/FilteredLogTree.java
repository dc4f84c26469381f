package com.caltenex.band.my.manager.log;

import e.c.a.a_2;
import e.c.a.g_2;

class FilteredLogTree extends a_2 {

    final LoggerConfig owner;

    FilteredLogTree(LoggerConfig loggerConfig, g_2 config) {
        super(config);
        owner = loggerConfig;
    }

    /**
     * Returns false for every int and string passed, regardless of config.
     */
    @Override
    public boolean a(int i, String s) {
        return false;
    }
}
