package com.caltenex.band.my.presenter;

import io.reactivex.functions.Function;

/**
 * Turns an ECG file path into wave samples. A new util.parser.EcgDataParser is created on every call.
 */
class EcgDataParser implements Function<String, int[]> {
    final EcgReportPresenter presenter;

    EcgDataParser(EcgReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int[] apply(String path) throws Exception {
        com.caltenex.band.my.util.parser.EcgDataParser ecgFileParser = new com.caltenex.band.my.util.parser.EcgDataParser();
        return ecgFileParser.parse(path);
    }
}
