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
     * Returns false for every priority and tag, regardless of config.
     */
    @Override
    public boolean isLoggable(int priority, String tag) {
        return false;
    }
}
