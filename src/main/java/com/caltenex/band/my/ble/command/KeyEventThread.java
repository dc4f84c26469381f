/*
 * Presses one key through Instrumentation.sendKeyDownUpSync on its own thread, since that
 * synchronous call may not run on the main thread; any exception is printed and dropped.
 */
package com.caltenex.band.my.ble.command;

import android.app.Instrumentation;

class KeyEventThread extends Thread {
    final MusicKeyController controller;
    final int keyCode;

    KeyEventThread(MusicKeyController controller, int keyCode) {
        this.controller = controller;
        this.keyCode = keyCode;
    }

    @Override
    public void run() {
        try {
            Instrumentation inst = new Instrumentation();
            inst.sendKeyDownUpSync(keyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
