/*
 * Lists the band's alarms through an AlarmPresenter, which gets this activity as its AlarmView, so
 * alarm lists arrive in showAlarms. The adapter starts empty and reports switch changes straight
 * to the presenter. A row tap ends in onAlarmClicked, which opens BandAlarmEditActivity for that
 * alarm id. The presenter follows the activity's resume, pause and destroy.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.db.Alarm;
import com.caltenex.band.my.presenter.AlarmPresenter;
import com.caltenex.band.my.view.AlarmView;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.adapter.BandAlarmAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The band's alarms: time, repeat days and an on/off switch each; a tap opens the alarm editor.
 */
public class BandAlarmActivity extends BaseActivity implements AlarmView {

    @BindView(R.id.rcv_alarm)
    RecyclerView rcvAlarm;

    private AlarmPresenter presenter = new AlarmPresenter();
    private BandAlarmAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, BandAlarmActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_alarm);
        ButterKnife.bind(this);
        presenter.setView(this);

        // The list stays empty until showAlarms hands the adapter new data.
        adapter = new BandAlarmAdapter(this, new ArrayList<Alarm>());
        // The presenter is itself the adapter's change listener, so toggling a switch reaches it
        // without passing through the activity.
        adapter.setAlarmChangeListener(presenter);
        adapter.setOnItemClickListener(new AlarmItemClickListener(this));
        rcvAlarm.setLayoutManager(new LinearLayoutManager(this));
        rcvAlarm.setAdapter(adapter);
    }

    /**
     * The stored alarms first (also after the editor closes), then the band's own list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
        presenter.loadAlarms();
        presenter.registerAlarmCallback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void showAlarms(List<Alarm> alarms) {
        adapter.setNewData(alarms);
    }

    /**
     * Called by the back listener that BandAlarmActivity_ViewBinding puts on iv_back.
     */
    public void onBackClicked() {
        finish();
    }

    /**
     * The editor gets only the id and finds the alarm again among the stored alarms it loads
     * itself.
     */
    public void onAlarmClicked(long alarmId) {
        startActivity(BandAlarmEditActivity.newIntent(this, alarmId));
    }
}
