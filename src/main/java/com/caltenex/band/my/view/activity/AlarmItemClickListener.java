/*
 * Turns a tap on a BaseQuickAdapter row into a call to BandAlarmActivity.onAlarmClicked, passing
 * the id of the Alarm at that row.
 */
package com.caltenex.band.my.view.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.band.my.model.db.Alarm;

import java.util.List;

class AlarmItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final BandAlarmActivity activity;

    AlarmItemClickListener(BandAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The unchecked cast requires the adapter's data to be Alarm objects, and position indexes
        // it directly, so position 2 passes the third alarm's id.
        List<Alarm> alarms = (List<Alarm>) adapter.getData();
        activity.onAlarmClicked(alarms.get(position).getAlarm_id());
    }
}
