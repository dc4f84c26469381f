/*
 * Loads alarms from the local database or the band and pushes them to the alarm screen. Local
 * loads read the DAO and display directly. Band queries go through BandCommandManager with a
 * callback that converts each reported clock, saves it, and then displays the whole list. Display
 * always hops to the main thread via AlarmListConsumer, which rechecks the view because destroy
 * may clear it while the hop is pending. setView must be called before anything is shown.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.ble.converter.AlarmClockInfoConverter;
import com.caltenex.band.my.model.db.Alarm;
import com.caltenex.band.my.model.db.operation.BandAlarmDaoOperation;
import com.caltenex.band.my.view.AlarmView;
import com.caltenex.ble.conn.bean.CRPAlarmClockInfo;
import com.caltenex.ble.conn.callback.CRPDeviceAlarmClockCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AlarmPresenter implements BasePresenter {

    private BandAlarmDaoOperation alarmDao = new BandAlarmDaoOperation();
    private AlarmClockCallback callback;
    AlarmView view;

    public AlarmPresenter() {
        // The callback holds this presenter only weakly, so a pending band query does not keep the
        // presenter alive.
        callback = new AlarmClockCallback(this);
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

    public void setView(AlarmView view) {
        this.view = view;
    }

    public void loadAlarms() {
        List<Alarm> alarmList = alarmDao.getAllAlarm();
        showAlarms(alarmList);
    }

    private void showAlarms(List<Alarm> alarmList) {
        // Skipping here avoids scheduling work when no screen is attached.
        if (view == null) {
            return;
        }
        // Observable.just emits the list once; observeOn moves delivery to the Android main thread
        // so the view is touched only there.
        io.reactivex.Observable.just(alarmList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlarmListConsumer(this));
    }

    public void saveAlarm(Alarm alarm) {
        if (alarmDao == null) {
            return;
        }
        alarmDao.updateAlarm(alarm);
    }

    public void registerAlarmCallback() {
        // The result arrives asynchronously in AlarmClockCallback.onAlarmClock, not on return.
        BandCommandManager.getInstance().queryAlarmClockList(callback);
    }

    static class AlarmClockCallback implements CRPDeviceAlarmClockCallback {

        private WeakReference<AlarmPresenter> presenterRef;

        public AlarmClockCallback(AlarmPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onAlarmClock(List<CRPAlarmClockInfo> crpAlarmClockInfoList) {
            AlarmPresenter presenter = presenterRef.get();
            // The presenter was collected, so there is nowhere to save or show the band's alarms.
            if (presenter == null) {
                return;
            }
            List<Alarm> alarmList = new ArrayList<Alarm>();
            for (CRPAlarmClockInfo clockInfo : crpAlarmClockInfoList) {
                Alarm alarm = AlarmClockInfoConverter.toAlarm(clockInfo);
                alarmList.add(alarm);
                // Each alarm is saved as it is converted, so the database is updated even if the
                // view has since gone.
                presenter.saveAlarm(alarm);
            }
            presenter.showAlarms(alarmList);
        }
    }

}
