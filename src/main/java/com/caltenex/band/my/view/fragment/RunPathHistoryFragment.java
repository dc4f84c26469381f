/*
 * Lists the stored GPS runs in a vertical list and opens a run's path page on tap. The list is
 * read from the database once, in onViewPrepared, so runs saved while the page stays open appear
 * only after its view is created again.
 */
package com.caltenex.band.my.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.db.GpsRun;
import com.caltenex.band.my.model.db.operation.GpsRunDaoOperation;
import com.caltenex.band.my.view.activity.RunPathHistoryActivity;
import com.caltenex.band.my.view.adapter.GpsRunHistoryAdapter;
import com.caltenex.band.my.view.fragment.base.BaseFragement;
import com.caltenex.band.my.view.fragment.base.BaseRunPathFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The past GPS runs, the newest first. Tapping one opens its path.
 */
public class RunPathHistoryFragment extends BaseFragement implements BaseQuickAdapter.OnItemClickListener {

    public static RunPathHistoryFragment newInstance() {
        return new RunPathHistoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_run_path_history, container, false);
    }

    @Override
    public void onViewPrepared(@Nullable Bundle savedInstanceState) {
        super.onViewPrepared(savedInstanceState);
        // The whole run list is loaded on the calling thread when the view is prepared.
        GpsRunHistoryAdapter adapter = new GpsRunHistoryAdapter(getContext(), GpsRunDaoOperation.getInstance().getAllGpsRuns());
        adapter.setOnItemClickListener(this);
        RecyclerView rcvRunPathHistory = getView().findViewById(R.id.rcv_run_path_history);
        rcvRunPathHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvRunPathHistory.setAdapter(adapter);
        // The empty-state text shows only when the loaded list has no runs and is hidden
        // otherwise.
        getView().findViewById(R.id.tv_no_history).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data holds GpsRun items, so this cast holds. Only the run's id and the
        // Google map type travel in the intent.
        GpsRun gpsRun = (GpsRun) adapter.getData().get(position);
        startActivity(RunPathHistoryActivity.newIntentForRunPath(getContext(), gpsRun.getId(),
                BaseRunPathFragment.MAP_TYPE_GOOGLE));
    }
}
