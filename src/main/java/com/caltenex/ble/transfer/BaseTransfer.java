/*
 * Cuts a byte payload into packets and writes them to the band one at a time. Each send is posted
 * on the main looper, so sends and all hooks run on the main thread. A subclass sets the command,
 * supplies data through setData or loadFile, then calls startTransfer. sendNextPacket reposts
 * itself until the last packet or a refused one, and reset clears the payload and any queued send.
 */
package com.caltenex.ble.transfer;

import android.os.Handler;
import android.os.Looper;

import com.caltenex.ble.conn.SimulatedBand;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Sends one payload to the band under one command code, in packets, one packet per main-looper
 * turn. Subclasses hear progress (0-100), completion, errors and stops through the hooks.
 */
public abstract class BaseTransfer {
    protected byte[] fileData;

    /**
     * Every queued send sits on this handler, so removeCallbacksAndMessages(null) drops them all.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int command;
    private int packetSize;
    private int offset;
    /**
     * The last percentage reported, so an unchanged value is not reported twice.
     */
    private int progress;
    private boolean running;

    protected void setCommand(int command) {
        this.command = command;
    }

    /**
     * Reads the whole file as the payload; fileData stays null when it cannot be read.
     */
    protected void loadFile(File file, int packetSize) {
        byte[] data;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The file length is cast to int, and readFully throws an IOException if fewer bytes
            // arrive. That leaves a null payload, for which sendNextPacket sends nothing and calls
            // no hook.
            data = new byte[(int) file.length()];
            in.readFully(data);
        } catch (IOException e) {
            data = null;
        }
        setData(data, packetSize);
    }

    protected void setData(byte[] data, int packetSize) {
        this.fileData = data;
        this.packetSize = packetSize;
    }

    public boolean isRunning() {
        return running;
    }

    protected void setRunning(boolean running) {
        this.running = running;
    }

    protected void reset() {
        // Dropping queued sends keeps a pending packet from running against the cleared payload;
        // command and packet size stay set.
        handler.removeCallbacksAndMessages(null);
        fileData = null;
        offset = 0;
        progress = 0;
    }

    /**
     * Sends the payload from its start.
     */
    protected void startTransfer() {
        // Clears any send left from an earlier run so two packet chains never interleave. The
        // first packet goes out on a later looper turn.
        handler.removeCallbacksAndMessages(null);
        running = true;
        offset = 0;
        progress = 0;
        handler.post(this::sendNextPacket);
    }

    /**
     * Writes one packet to the band (the SimulatedBand stands for the GATT write). The band refuses
     * packets while it is not connected: that ends the transfer as an error. After the last packet
     * running is cleared before onTransferCompleted.
     */
    private void sendNextPacket() {
        byte[] data = fileData;
        if (!running || data == null) {
            return;
        }
        // With 600 bytes and 256-byte packets, the slices are 0-256, 256-512 and 512-600, with
        // only the last one flagged as last. Progress goes 42, 85, 100.
        int end = Math.min(offset + packetSize, data.length);
        boolean last = end == data.length;
        if (!SimulatedBand.getInstance().receivePacket(command, Arrays.copyOfRange(data, offset, end), last)) {
            running = false;
            onTransferError();
            return;
        }
        offset = end;
        // The long math keeps 100 * end from overflowing on large payloads. An empty payload sends
        // one empty last packet and reports 100.
        int newProgress = data.length == 0 ? 100 : (int) (100L * end / data.length);
        if (newProgress != progress) {
            progress = newProgress;
            onProgressChanged(progress);
        }
        if (last) {
            running = false;
            onTransferCompleted();
        } else {
            handler.post(this::sendNextPacket);
        }
    }

    protected void onProgressChanged(int progress) {
    }

    /**
     * The band asked to (re)start the transfer. The simulated band never asks, nor stops one.
     */
    protected void onTransferReady() {
    }

    protected abstract void onTransferCompleted();

    protected abstract void onTransferError();

    /**
     * A send still queued then finds running false and returns without writing.
     */
    protected void onTransferStopped() {
        running = false;
    }
}
