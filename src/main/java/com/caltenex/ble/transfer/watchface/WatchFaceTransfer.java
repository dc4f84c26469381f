/*
 * Sends a watch-face file to the device as one shared transfer under command 0x74, and reports
 * progress, completion and errors to an optional listener. transferFile loads the file through
 * BaseTransfer and starts sending. The overridden hooks restart sending when ready, reset state on
 * completion or error, and only clear the running flag on stop. The listener may be null at any
 * time, so each callback checks it first.
 */
package com.caltenex.ble.transfer.watchface;

import com.caltenex.ble.R;
import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener;
import com.caltenex.ble.transfer.BaseTransfer;
import com.caltenex.ble.util.ContextHolder;

import java.io.File;

public class WatchFaceTransfer extends BaseTransfer {

    private CRPWatchFaceTransListener listener;

    private static class InstanceHolder {
        /**
         * Created once, when getInstance first loads the holder class.
         */
        private static WatchFaceTransfer INSTANCE = new WatchFaceTransfer();
    }

    private WatchFaceTransfer() {
        setCommand(0x74);
    }

    public static WatchFaceTransfer getInstance() {
        return WatchFaceTransfer.InstanceHolder.INSTANCE;
    }

    public void setListener(CRPWatchFaceTransListener listener) {
        this.listener = listener;
    }

    public void transferFile(File file) {
        // A second call while a transfer is running is dropped and the listener is not told.
        if (isRunning()) {
            return;
        }
        prepareFile(file);

        // The inherited fileData picks the path after loading: non-null starts sending, null
        // reports an error.
        if (fileData != null && !isRunning()) {
            restartTransfer();
        } else if (fileData == null) {
            notifyError();
        }
    }

    private void prepareFile(File file) {
        loadFile(file, 256);
    }

    @Override
    protected void onProgressChanged(int progress) {
        if (listener == null) {
            return;
        }

        listener.onTransProgressChanged(progress);
    }

    private void restartTransfer() {
        startTransfer();
    }

    private void notifyError() {
        setRunning(false);

        reset();

        if (listener == null) {
            return;
        }

        // The message text is read from a string resource through the context that ContextHolder
        // returns.
        String errorMsg = ContextHolder.getContext().getString(R.string.watch_face_trans_error_msg);
        listener.onError(errorMsg);
    }

    @Override
    protected void onTransferReady() {
        restartTransfer();
    }

    /**
     * The state is cleared before the listener check, as in notifyError.
     */
    @Override
    protected void onTransferCompleted() {
        reset();

        if (listener == null) {
            return;
        }

        listener.onTransCompleted();
    }

    @Override
    protected void onTransferError() {
        notifyError();
    }

    @Override
    protected void onTransferStopped() {
        // Unlike the error path, stopping neither resets state nor tells the listener.
        setRunning(false);
    }

}
