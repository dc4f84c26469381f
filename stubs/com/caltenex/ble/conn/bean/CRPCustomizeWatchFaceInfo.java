/* Stand-in for the band's SDK (no Bluetooth): a data holder of the SDK. */
package com.caltenex.ble.conn.bean;

import java.io.File;

/**
 * A whole watch-face file to install, with the face id the band shows afterwards.
 */
public class CRPCustomizeWatchFaceInfo {
    private int id;
    private File file;

    public CRPCustomizeWatchFaceInfo(int id, File file) {
        this.id = id;
        this.file = file;
    }

    public int getId() { return id; }
    public File getFile() { return file; }
}
