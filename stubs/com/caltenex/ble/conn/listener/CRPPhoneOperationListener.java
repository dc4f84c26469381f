/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.listener;

/**
 * A call or music key pressed on the band.
 */
public interface CRPPhoneOperationListener {
    int REJECT_INCOMING = 0;
    int MUSIC_PLAY_OR_PAUSE = 1;
    int MUSIC_PREVIOUS = 2;
    int MUSIC_NEXT = 3;

    void onOperationChange(int type);
}
