/* Stand-in for the band's SDK (no Bluetooth): answered by the SimulatedBand on the main looper. */
package com.caltenex.ble.conn.callback;

/**
 * Whether the sedentary reminder is on.
 */
public interface CRPDeviceSedentaryReminderCallback {
    void onSedentaryReminder(boolean enable);
}
