package com.caltenex.band.my.manager.log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

class FilteredLogTree extends AndroidLogAdapter {

    final LoggerConfig owner;

    FilteredLogTree(LoggerConfig loggerConfig, FormatStrategy config) {
        super(config);
        owner = loggerConfig;
    }

    /**
     * Returns false for every int and string passed, regardless of config.
     */
    @Override
    public boolean isLoggable(int i, String s) {
        return false;
    }
}
