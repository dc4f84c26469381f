/* Stand-in for the band's SDK (no Bluetooth): a data holder of the SDK. */
package com.caltenex.ble.conn.bean;

import java.util.List;

/**
 * Ordered list of band menu function codes.
 */
public class CRPFunctionInfo {
    private List<Integer> functions;

    public CRPFunctionInfo(List<Integer> functions) {
        this.functions = functions;
    }

    public List<Integer> getFunctions() { return functions; }
    public void setFunctions(List<Integer> functions) { this.functions = functions; }
}
