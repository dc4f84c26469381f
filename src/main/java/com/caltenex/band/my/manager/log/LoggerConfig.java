/*
 * Registers one Logger adapter that uses a pretty format with the app tag, no thread info and no
 * method lines.
 */
package com.caltenex.band.my.manager.log;

import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LoggerConfig {

    private static final String LOG_TAG = "dafit_tag";

    public void init() {
        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(5)
                .tag(LOG_TAG)
                .build();

        // Whether anything is printed depends on FilteredLogTree.isLoggable, not on this format.
        Logger.addLogAdapter(new FilteredLogTree(this, config));
    }
}
