/*
 * Lists the stored records of one measurement type, given in the arguments, and opens a tapped
 * record on BandDataStatisticsActivity. onViewPrepared asks the BandMeasureHistoryPresenter to
 * load the history, and the presenter answers through one of the typed show methods; each wraps
 * its list in the matching adapter. showList is the shared step: it toggles the empty hint and
 * registers this fragment as the item click listener. onItemClick turns the tapped row into an
 * intent that carries the type and the record's id.
 */
package com.caltenex.band.my.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.db.ActiveHeartRate;
import com.caltenex.band.my.model.db.BloodOxygen;
import com.caltenex.band.my.model.db.BloodPressure;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.model.db.OnceHeartRate;
import com.caltenex.band.my.presenter.BandMeasureHistoryPresenter;
import com.caltenex.band.my.ui.MeasureHistoryView;
import com.caltenex.band.my.view.activity.BandDataStatisticsActivity;
import com.caltenex.band.my.view.adapter.ActiveHeartRateHistoryAdapter;
import com.caltenex.band.my.view.adapter.BloodOxygenHistoryAdapter;
import com.caltenex.band.my.view.adapter.BloodPressureHistoryAdapter;
import com.caltenex.band.my.view.adapter.EcgHistoryAdapter;
import com.caltenex.band.my.view.adapter.OnceHeartRateHistoryAdapter;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

import java.util.List;

/**
 * The record list of one measurement type in BandHistoryDataActivity. Tapping a record opens it
 * on the statistics page ("statistics_id").
 */
public class BandMeasureHistoryFragment extends BaseFragement
        implements MeasureHistoryView, BaseQuickAdapter.OnItemClickListener {

    private static final String KEY_MEASURE_DATA_TYPE = "measure_data_type";

    @BindView(R.id.rcv_measure_history)
    RecyclerView rcvMeasureHistory;
    @BindView(R.id.tv_no_history)
    TextView tvNoHistory;
    Unbinder unbinder;

    /**
     * Created together with the fragment; setView in onCreateView attaches the page, and destroy
     * is called in onDestroyView while the views are still bound.
     */
    private final BandMeasureHistoryPresenter presenter = new BandMeasureHistoryPresenter();

    public static BandMeasureHistoryFragment newInstance(int measureDataType) {
        Bundle args = new Bundle();
        args.putInt(KEY_MEASURE_DATA_TYPE, measureDataType);
        BandMeasureHistoryFragment fragment = new BandMeasureHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read from the arguments each time, so the value survives re-creation and is the same for
     * loading and for the click intent.
     */
    private int getMeasureDataType() {
        return getArguments().getInt(KEY_MEASURE_DATA_TYPE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_band_measure_history, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A vertical list; the layout manager is set before any adapter arrives so rows can be
        // laid out.
        rcvMeasureHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.setView(this);
        return view;
    }

    @Override
    public void onViewPrepared(@Nullable Bundle savedInstanceState) {
        super.onViewPrepared(savedInstanceState);
        // Loading waits until the view is prepared, so the show callbacks find the list and the
        // hint already bound.
        presenter.loadHistory(getMeasureDataType());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
        unbinder.unbind();
    }

    @Override
    public void showActiveHeartRates(List<ActiveHeartRate> activeHeartRates) {
        showList(new ActiveHeartRateHistoryAdapter(getContext(), activeHeartRates));
    }

    @Override
    public void showOnceHeartRates(List<OnceHeartRate> onceHeartRates) {
        showList(new OnceHeartRateHistoryAdapter(getContext(), onceHeartRates));
    }

    @Override
    public void showBloodPressures(List<BloodPressure> bloodPressures) {
        showList(new BloodPressureHistoryAdapter(getContext(), bloodPressures));
    }

    @Override
    public void showBloodOxygens(List<BloodOxygen> bloodOxygens) {
        showList(new BloodOxygenHistoryAdapter(getContext(), bloodOxygens));
    }

    @Override
    public void showEcgs(List<Ecg> ecgs) {
        showList(new EcgHistoryAdapter(getContext(), ecgs));
    }

    private void showList(BaseQuickAdapter<?, ?> adapter) {
        // An empty list is still set as the adapter, so the old rows are replaced and only the
        // hint depends on the size: 0 records shows the hint, while 3 records hide it.
        tvNoHistory.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // The listener is set on every new adapter, because each show call builds a fresh one.
        adapter.setOnItemClickListener(this);
        rcvMeasureHistory.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), BandDataStatisticsActivity.class);
        // These extra keys are plain strings here, and the statistics page must read the same
        // names.
        intent.putExtra("measure_data_type", getMeasureDataType());
        // position indexes the adapter's data list, and the record found there is reduced to its
        // id.
        intent.putExtra("statistics_id", recordId(adapter.getData().get(position)));
        startActivity(intent);
    }

    /**
     * Each record type has its own getId, so the record is matched by type. Anything that matches
     * none of the first four is cast to Ecg, and a record of any other type would make that cast
     * throw ClassCastException.
     */
    private static long recordId(Object record) {
        if (record instanceof ActiveHeartRate) {
            return ((ActiveHeartRate) record).getId();
        } else if (record instanceof OnceHeartRate) {
            return ((OnceHeartRate) record).getId();
        } else if (record instanceof BloodPressure) {
            return ((BloodPressure) record).getId();
        } else if (record instanceof BloodOxygen) {
            return ((BloodOxygen) record).getId();
        }
        return ((Ecg) record).getId();
    }
}
