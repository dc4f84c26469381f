/*
 * Runs a system OTA upgrade through BandUpgradeController and mirrors its progress on an
 * OtaUpgradeView. startUpgrade hides the progress display and hands the controller an
 * OtaUpgradeListener that holds this presenter weakly. Each listener callback becomes a state code
 * plus a progress value and an error code. reportState posts these to the main thread and drops
 * them if the view has been cleared; otherwise UpgradeProgressConsumer calls the matching method
 * here. Completion and failure both hide the view, show the outcome and then notify the
 * controller.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;
import com.caltenex.band.my.ble.upgrade.BandUpgradeController;
import com.caltenex.band.my.ui.OtaUpgradeView;

import java.lang.ref.WeakReference;

/**
 * 系统OTA升级
 */

public class OtaUpgradePresenter implements BasePresenter {

    /**
     * Matched by number in the switch of UpgradeProgressConsumer (1 to 5), so the values here and
     * there must stay in step.
     */
    private static final int STATE_DOWNLOAD_STARTING = 1;
    private static final int STATE_DOWNLOAD_COMPLETE = 2;
    private static final int STATE_PROGRESS_CHANGED = 3;
    private static final int STATE_COMPLETED = 4;
    private static final int STATE_ERROR = 5;

    private OtaUpgradeListener upgradeListener;
    private OtaUpgradeView view;

    private BandUpgradeController bleController;

    public OtaUpgradePresenter() {
        upgradeListener = new OtaUpgradeListener(this);
        bleController = new BandUpgradeController();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        // Clearing the view makes the filter in reportState drop any state that reaches the main
        // thread after this point.
        view = null;
        bleController.abortUpgrade();
    }

    public void setView(OtaUpgradeView view) {
        this.view = view;
    }

    /**
     * hideProgress uses the view, so setView must have been called first.
     */
    public void startUpgrade(int upgradeType) {
        hideProgress();
        bleController.startUpgrade(upgradeType, upgradeListener);
    }

    private void hideProgress() {
        view.hideUpgradeProgress();
    }

    private void hideView() {
        view.hideUpgradeView();
    }

    final void showDownloadStarting() {
        view.showDownloadStarting();
    }

    /**
     * The view is updated before the controller is told that the upgrade completed;
     * showUpgradeError follows the same order on failure.
     */
    final void finishUpgrade() {
        hideView();
        view.showUpgradeCompleted();
        bleController.onUpgradeCompleted();
    }

    /**
     * errorCode is the code from the listener's onError, passed through unchanged.
     */
    public void showUpgradeError(int errorCode) {
        hideView();
        view.showUpgradeFailed(errorCode);
        bleController.onUpgradeFailed();
    }

    final void setProgress(int progress) {
        view.showUpgradeProgress(progress);
    }

    final void showDownloadComplete() {
        view.showDownloadComplete();
    }

    /**
     * Packs state, progress and error code into one UpgradeProgressConsumer; only the field
     * matching the state is read. A state that reaches the main thread after destroy is dropped.
     */
    private void reportState(int state, int progress, final int errorCode) {
        // The view check runs after the hop to the main thread, so it sees the view as it is when
        // the state is delivered, not when it was posted.
        io.reactivex.Observable.just(state)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(code -> view != null)
                .subscribe(new UpgradeProgressConsumer(this, progress, errorCode));
    }

    static class OtaUpgradeListener implements CRPBleFirmwareUpgradeListener {

        /**
         * Weak, so the listener held by the controller does not keep the presenter alive;
         * callbacks that arrive after it has been collected are dropped.
         */
        private WeakReference<OtaUpgradePresenter> presenterRef;

        public OtaUpgradeListener(OtaUpgradePresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        /**
         * The upgrade-start and abort callbacks produce no state here.
         */
        @Override
        public void onUpgradeProgressStarting() {

        }

        @Override
        public void onUpgradeProgressChanged(int totalProgress, float progress) {
            // Only totalProgress is forwarded, as the progress value of state 3.
            dispatchState(STATE_PROGRESS_CHANGED, totalProgress, 0);
        }

        @Override
        public void onFirmwareDownloadStarting() {
            dispatchState(STATE_DOWNLOAD_STARTING, 0, 0);
        }

        @Override
        public void onFirmwareDownloadComplete() {
            dispatchState(STATE_DOWNLOAD_COMPLETE, 0, 0);
        }

        @Override
        public void onUpgradeCompleted() {
            dispatchState(STATE_COMPLETED, 100, 0);
        }

        @Override
        public void onError(int errorCode, String message) {
            com.orhanobut.logger.Logger.e("upgrade error: " + message);
            // The error code travels in the third argument and is read only for state 5.
            dispatchState(STATE_ERROR, 0, errorCode);
        }

        @Override
        public void onUpgradeAborted() {

        }

        private void dispatchState(int state, int progress, int errorCode) {
            OtaUpgradePresenter presenter = presenterRef.get();
            if (presenter == null) {
                return;
            }

            presenter.reportState(state, progress, errorCode);
        }
    }
}
