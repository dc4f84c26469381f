package com.caltenex.band.my.manager.log;

import e.c.a.k;
import e.c.a.n;

public class LoggerConfig {

    private static final String LOG_TAG = "dafit_tag";

    /**
     * Builds the config with tag dafit_tag and installs it through FilteredLogTree.
     */
    public void init() {
        n config = n.a()
                .a(false)
                .a(0)
                .b(5)
                .a(LOG_TAG)
                .a();

        k.a(new FilteredLogTree(this, config));
    }
}
