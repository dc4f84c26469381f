/*
 * Bridges an RxJava stream of alarm lists to the alarm screen: each list delivered to accept is
 * handed to the presenter's view, which AlarmPresenter subscribes on the main thread.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.db.Alarm;

import io.reactivex.functions.Consumer;

import java.util.List;

class AlarmListConsumer implements Consumer<List<Alarm>> {
    /**
     * Read on every delivery rather than captured once, so a view cleared by destroy is seen.
     */
    final AlarmPresenter presenter;

    AlarmListConsumer(AlarmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<Alarm> alarmList) throws Exception {
        // The screen may have closed since the alarms were scheduled.
        if (this.presenter.view != null) {
            this.presenter.view.showAlarms(alarmList);
        }
    }
}
