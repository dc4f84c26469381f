/*
 * Loads the stored records of one measurement kind, newest first, and passes the list to the view.
 * loadHistory picks the table, its date column and the receiver by type. load runs the query on
 * the IO scheduler and delivers the result on the main thread. Every pending query is held in one
 * CompositeDisposable. destroy clears it before dropping the view, so a query still running when
 * the screen closes never reaches its receiver.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.greendao.ActiveHeartRateDao;
import com.caltenex.band.my.model.db.greendao.BloodOxygenDao;
import com.caltenex.band.my.model.db.greendao.BloodPressureDao;
import com.caltenex.band.my.model.db.greendao.DaoSession;
import com.caltenex.band.my.model.db.greendao.EcgDao;
import com.caltenex.band.my.model.db.greendao.OnceHeartRateDao;
import com.caltenex.band.my.ui.MeasureHistoryView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

/**
 * The record list of one measurement type (history of types 16, 18, 4, 5 and 6): reads the stored
 * records, newest first, off the main thread and hands the list to the view.
 */
public class BandMeasureHistoryPresenter implements BasePresenter {

    MeasureHistoryView view;
    /**
     * Holds every running query so destroy can cancel them all; clear, unlike dispose, leaves the
     * container usable for later loads.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void setView(MeasureHistoryView view) {
        this.view = view;
    }

    /**
     * An unknown type loads nothing and leaves the view as it was. Each call starts a new query,
     * so calling it twice delivers the list twice.
     */
    public void loadHistory(int measureDataType) {
        DaoSession session = DatabaseSessionHolder.getInstance().getSession();
        switch (measureDataType) {
            case 16:
                load(session.getActiveHeartRateDao(), ActiveHeartRateDao.Properties.StartDate,
                        new ActiveHeartRateConsumer(this));
                break;
            case 18:
                load(session.getOnceHeartRateDao(), OnceHeartRateDao.Properties.Date,
                        list -> view.showOnceHeartRates(list));
                break;
            case 4:
                load(session.getBloodPressureDao(), BloodPressureDao.Properties.Date,
                        new BloodPressureConsumer(this));
                break;
            case 5:
                load(session.getBloodOxygenDao(), BloodOxygenDao.Properties.Date,
                        new BloodOxygenConsumer(this));
                break;
            case 6:
                load(session.getEcgDao(), EcgDao.Properties.Date, list -> view.showEcgs(list));
                break;
            default:
                break;
        }
    }

    /**
     * fromCallable defers the query until subscription, so it runs on the IO thread rather than
     * the caller's. The lambdas passed in read the view field only when the list arrives on the
     * main thread.
     */
    private <T> void load(AbstractDao<T, Long> dao, Property dateProperty, Consumer<List<T>> consumer) {
        disposables.add(Observable.fromCallable(() -> dao.queryBuilder().orderDesc(dateProperty).list())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer));
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        disposables.clear();
        view = null;
    }
}
