/*
 * Loads a daily period from the band and sends back an edited one. requestPeriod queries the band,
 * and its reply comes through the weakly held callback, which moves to the main thread and calls
 * showPeriod. showPeriod fills the four time fields and the view. The view's pickers update the
 * same fields through setStartTime and setEndTime, and savePeriod sends them after the midnight
 * check.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.BandPeriodTimeModel;
import com.caltenex.band.my.ui.PeriodView;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;

/**
 * A daily period of the band: type 1 do-not-disturb, type 2 raise to view. Loads it from the band
 * and sends the edited one back.
 */
public class PeriodPresenter implements BasePresenter {

    private static final int TYPE_DO_NOT_DISTURB = 1;
    private static final int TYPE_QUICK_VIEW = 2;

    /**
     * Package-private view; it is null before setView and after destroy.
     */
    PeriodView view;
    /**
     * One callback serves both query types, and onPeriodTime ignores its type argument, so a reply
     * is not matched to the query that caused it.
     */
    private final PeriodTimeCallback callback = new PeriodTimeCallback(this);
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    public void setView(PeriodView view) {
        this.view = view;
    }

    /**
     * Types other than 1 and 2 send no query; the reply arrives later through the callback, on a
     * band thread.
     */
    public void requestPeriod(int type) {
        if (type == TYPE_DO_NOT_DISTURB) {
            BandCommandManager.getInstance().queryDoNotDisturbTime(callback);
        } else if (type == TYPE_QUICK_VIEW) {
            // The do-not-disturb hint is hidden for raise to view only.
            view.hideDoNotDisturbHint();
            BandCommandManager.getInstance().queryQuickViewTime(callback);
        }
    }

    /**
     * The setters only store the time; the view is updated by showPeriod alone.
     */
    public void setStartTime(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setEndTime(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    /**
     * Raise to view cannot run past midnight, so its end must follow its start.
     */
    public void savePeriod(int type) {
        // Times are compared in minutes of the day. Example: start 22:00 (1320) and end 07:00
        // (420) give 420 <= 1320, so an error is shown; equal times are also rejected.
        // Do-not-disturb may run past midnight.
        if (type == TYPE_QUICK_VIEW && endHour * 60 + endMinute <= startHour * 60 + startMinute) {
            view.showCrossDaysError();
            return;
        }
        BandPeriodTimeModel period = new BandPeriodTimeModel(startHour, startMinute, endHour, endMinute);
        BandCommandManager manager = BandCommandManager.getInstance();
        // Any type other than 1 is sent as raise to view, while requestPeriod ignores types other
        // than 1 and 2.
        boolean sent = type == TYPE_DO_NOT_DISTURB ? manager.sendDoNotDisturbTime(period) : manager.sendQuickViewTime(period);
        if (sent) {
            view.closePage();
        } else {
            view.showSendError();
        }
    }

    void showPeriod(int hour, int minute, int toHour, int toMinute) {
        setStartTime(hour, minute);
        setEndTime(toHour, toMinute);
        // After destroy the values are still stored, but nothing is shown.
        if (view != null) {
            view.showStartTime(hour, minute);
            view.showEndTime(toHour, toMinute);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        view = null;
    }

    /**
     * The band's period, shown on the main thread while the page is open.
     */
    static class PeriodTimeCallback implements CRPDevicePeriodTimeCallback {

        /**
         * Held weakly, so a band reply that arrives late does not keep a closed page's presenter
         * alive.
         */
        private final WeakReference<PeriodPresenter> presenterRef;

        PeriodTimeCallback(PeriodPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onPeriodTime(int type, final CRPPeriodTimeInfo info) {
            // The WeakReference itself is emitted, so the Rx chain holds no strong reference; the
            // presenter is looked up only once the chain is on the main thread.
            Observable.just(presenterRef)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ref -> {
                        PeriodPresenter presenter = ref.get();
                        if (presenter != null) {
                            presenter.showPeriod(info.getStartHour(), info.getStartMinute(), info.getEndHour(), info.getEndMinute());
                        }
                    });
        }
    }
}
