/*
 * Runs a device firmware update through HsDfuController and reports its course to a
 * FirmwareUpgradeView. startUpgrade hides the view, disconnects the band, resets the view and then
 * starts the controller; destroy aborts the update and reconnects the band. Controller callbacks
 * reach UpgradeListener, which holds the presenter weakly and turns each event into a state code.
 * reportState moves that code to the main thread, where UpgradeStateConsumer calls the matching
 * presenter method, which then posts again to the main thread for a further consumer.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.ble.conn.hs.HsDfuController;
import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;
import com.caltenex.band.my.ble.command.BandServiceController;
import com.caltenex.band.my.ble.upgrade.state.UpgradeStateManager;
import com.caltenex.band.my.ui.FirmwareUpgradeView;

import java.lang.ref.WeakReference;

public class FirmwareUpgradePresenter implements BasePresenter {

    /**
     * These codes are matched by number in UpgradeStateConsumer (1 starting, 2 progress, 3
     * completed, 4 error), so changing a value here means changing that switch too.
     */
    private static final int STATE_PROGRESS_STARTING = 1;
    private static final int STATE_PROGRESS_CHANGED = 2;
    private static final int STATE_COMPLETED = 3;
    private static final int STATE_ERROR = 4;

    /**
     * Created with the presenter and given to the controller on every startUpgrade; it holds only
     * a weak reference back.
     */
    private CRPBleFirmwareUpgradeListener upgradeListener = new UpgradeListener(this);
    private HsDfuController dfuController = new HsDfuController();

    FirmwareUpgradeView view;

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // The update is aborted before the regular band connection is restored, which reverses the
        // order used in startUpgrade.
        view = null;

        abortDfu();
        releaseBle();
    }

    public void setView(FirmwareUpgradeView view) {
        this.view = view;
    }

    /**
     * The band's regular connection is dropped before the controller is given the address and
     * started; releaseBle in destroy reconnects it.
     */
    public void startUpgrade(String address) {
        hideView();
        prepareBle();
        resetView();
        startDfu(address);
    }

    private void resetView() {
        view.resetUpgradeView();
    }

    private void hideView() {
        view.hideUpgradeView();
    }

    /**
     * The address and the listener are both set before resume is called on the controller.
     */
    private void startDfu(String address) {
        dfuController.setAddress(address);
        dfuController.setUpgradeListener(upgradeListener);
        dfuController.resume();
    }

    private void prepareBle() {
        BandServiceController.disconnectBand();
    }

    private void releaseBle() {
        BandServiceController.connectBand();
    }

    private void abortDfu() {
        dfuController.abort();
    }

    final void onUpgradeStarting() {
        io.reactivex.Observable.just(0)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FirmwareStartingConsumer(this));
    }

    final void showUpgradeProgress(int progress) {
        io.reactivex.Observable.just(progress)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FirmwareProgressConsumer(this));
    }

    private void reportState(int state, int progress) {
        io.reactivex.Observable.just(state)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new UpgradeStateConsumer(this, progress));
    }

    /**
     * UpgradeStateManager is told first, on the calling thread, before the completed view update
     * is posted to the main thread.
     */
    final void onUpgradeCompleted() {
        UpgradeStateManager.onUpgradeCompleted();
        io.reactivex.Observable.just(0)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FirmwareCompletedConsumer(this));
    }

    final void onUpgradeError() {
        io.reactivex.Observable.just(0)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FirmwareErrorConsumer(this));
    }

    static class UpgradeListener implements CRPBleFirmwareUpgradeListener {

        /**
         * Weak, so pending callbacks do not keep a destroyed presenter alive; once it has been
         * collected, dispatchProgress drops every event.
         */
        private WeakReference<FirmwareUpgradePresenter> presenterRef;

        public UpgradeListener(FirmwareUpgradePresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onUpgradeProgressStarting() {
            dispatchProgress(STATE_PROGRESS_STARTING, 0);
        }

        @Override
        public void onUpgradeProgressChanged(int totalProgress, float progress) {
            // Only totalProgress is forwarded; the float progress is ignored.
            dispatchProgress(STATE_PROGRESS_CHANGED, totalProgress);
        }

        /**
         * Download and abort events produce no state.
         */
        @Override
        public void onFirmwareDownloadStarting() {

        }

        @Override
        public void onFirmwareDownloadComplete() {

        }

        @Override
        public void onUpgradeCompleted() {
            // Completion is sent with progress 100, although UpgradeStateConsumer reads progress
            // only for code 2.
            dispatchProgress(STATE_COMPLETED, 100);
        }

        @Override
        public void onError(int errorCode, String message) {
            // The message is logged and the error code is not passed on, so the view learns only
            // that an error happened.
            com.orhanobut.logger.Logger.e("upgrade error: " + message);
            dispatchProgress(STATE_ERROR, 0);
        }

        @Override
        public void onUpgradeAborted() {

        }

        private void dispatchProgress(int state, int progress) {
            FirmwareUpgradePresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }

            presenter.reportState(state, progress);
        }
    }

    final void refreshView() {
        view.refreshUpgradeView();
    }
}
