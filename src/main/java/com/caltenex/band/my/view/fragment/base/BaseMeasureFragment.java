/*
 * Holds the shared parts of the single-measurement pages; subclasses supply the type, the bars and
 * the way one record is shown. onViewPrepared binds the bars and then refreshes, and refresh falls
 * back to blank text when showRecord finds nothing. The EventBus subscription, active between
 * onCreateView and onDestroyView, repeats the refresh for the live view.
 */
package com.caltenex.band.my.view.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltenex.band.my.R;
import com.caltenex.band.my.event.BandMeasureStatusEvent;
import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.db.greendao.DaoSession;
import com.caltenex.band.my.model.user.provider.UserAgeProvider;
import com.caltenex.band.my.util.ActivityUtils;
import com.caltenex.band.my.view.adapter.helper.DateTimeItemBinder;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.Date;

/**
 * The page of one measurement type: the value, date and time of the record with the
 * "statistics_id" argument, or, for the live view (-1), of the latest record, read again whenever
 * a measurement of the type ends. The host's measure button starts and stops measuring.
 */
public abstract class BaseMeasureFragment extends BaseFragement {

    private static final String KEY_STATISTICS_ID = "statistics_id";

    @BindView(R.id.tv_measure_data)
    protected TextView tvMeasureData;
    @BindView(R.id.tv_measure_unit)
    protected TextView tvMeasureUnit;
    @BindView(R.id.tv_measure_date)
    protected TextView tvMeasureDate;
    @BindView(R.id.tv_measure_time)
    protected TextView tvMeasureTime;
    @BindView(R.id.sbv_measure)
    protected SegmentedBarView sbvMeasure;
    @BindView(R.id.sbv_measure_second)
    protected SegmentedBarView sbvMeasureSecond;
    Unbinder unbinder;

    /**
     * Replaces any arguments already set. getStatisticsId reads the id back and treats a missing
     * key as -1.
     */
    protected static <T extends BaseMeasureFragment> T withStatisticsId(T fragment, long statisticsId) {
        Bundle args = new Bundle();
        args.putLong(KEY_STATISTICS_ID, statisticsId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The record of that id, or the latest by date for a negative id; null when there is none.
     */
    protected static <T> T loadRecord(AbstractDao<T, Long> dao, Property dateProperty, long id) {
        // Any id from 0 up is a primary-key load, which gives null if no row has that id. Every
        // negative id, not just -1, takes the newest row by dateProperty, or null on an empty
        // table.
        if (id >= 0) {
            return dao.load(id);
        }
        return dao.queryBuilder().orderDesc(dateProperty).limit(1).unique();
    }

    protected static DaoSession session() {
        return DatabaseSessionHolder.getInstance().getSession();
    }

    /**
     * Upper ends of the five heart-rate zones of the user's age, for a FiveLevelBarBinder.
     */
    protected static float[] heartRateBarBounds() {
        int age = UserAgeProvider.getUserAge();
        float[] zones = ActivityUtils.heartRateZones(age);
        // Skips zones[0] and ends with 220 minus the age, so for age 30 the last bound is 190.
        // heartRateZones must return at least five values.
        return new float[]{zones[1], zones[2], zones[3], zones[4], 220 - age};
    }

    /**
     * The measure type of BandMeasureStatusEvent that refreshes the live view.
     */
    protected abstract int getMeasureType();

    /**
     * Runs before the first refresh, so the bars are set up before any record fills them.
     */
    protected abstract void bindBars();

    /**
     * Shows the record of the id (the latest for -1); false when there is none.
     */
    protected abstract boolean showRecord(long statisticsId);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_band_measure, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered per view and unregistered in onDestroyView, so the subscriber is never
        // registered twice when the view is rebuilt.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewPrepared(@Nullable Bundle savedInstanceState) {
        super.onViewPrepared(savedInstanceState);
        bindBars();
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBandMeasureStatusEvent(BandMeasureStatusEvent event) {
        // A page showing a fixed record ignores these events; the live page reacts only to its own
        // measure type.
        if (getStatisticsId() == -1 && event.getMeasureType() == getMeasureType()) {
            refresh();
        }
    }

    private long getStatisticsId() {
        return getArguments().getLong(KEY_STATISTICS_ID, -1);
    }

    private void refresh() {
        if (!showRecord(getStatisticsId())) {
            // Only the value and the date are reset; the unit and the time keep whatever they
            // showed before.
            tvMeasureData.setText(R.string.data_blank);
            tvMeasureDate.setText(R.string.label_no_measure_record);
        }
    }

    /**
     * Both the date and the time come from the same Date, formatted for the current context.
     */
    protected void showValue(String value, int unitRes, Date date) {
        tvMeasureData.setText(value);
        tvMeasureUnit.setText(unitRes);
        tvMeasureDate.setText(DateTimeItemBinder.formatDate(getContext(), date));
        tvMeasureTime.setText(DateTimeItemBinder.formatTime(getContext(), date));
    }
}
