/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.listener;

/**
 * "Find phone" chosen on the band.
 */
public interface CRPFindPhoneListener {
    void onFindPhone();
}
