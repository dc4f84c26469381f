/*
 * Declares a timer-driven sync: a subclass implements syncTimer, and the package-private
 * syncHelper field supplies the three sync calls; that field stays null until something sets it.
 */
package com.caltenex.band.my.presenter;

/**
 * A periodic data-sync driver: each timer tick calls syncTimer, and its consumers run the sync
 * steps of the helper. Nothing in the app creates one yet: the helper and the tick are declared
 * with only the calls the consumers make.
 */
public abstract class DataSyncPresenter {

    SyncHelper syncHelper;

    /** Runs on each timer tick. */
    abstract void syncTimer();

    /** The sync steps a DataSyncPresenter runs. */
    public interface SyncHelper {

        void syncM();

        void syncN();

        void syncU();
    }
}
