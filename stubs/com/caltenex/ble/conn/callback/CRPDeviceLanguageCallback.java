/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

/**
 * The display language code of the band.
 */
public interface CRPDeviceLanguageCallback {
    void onDeviceLanguage(int language);
}
