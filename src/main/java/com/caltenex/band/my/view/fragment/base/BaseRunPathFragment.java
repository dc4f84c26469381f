/*
 * Shows one stored GPS run. The view is inflated with an empty map slot that the subclass fills
 * through createMapView. Later, onViewPrepared loads the run by the id kept in the arguments, puts
 * its date, distance and duration into the text views, and passes the parsed points to showPath.
 * newInstance is the way in, because the id is read only from the arguments.
 */
package com.caltenex.band.my.view.fragment.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.util.DistanceFormatter;
import com.caltenex.band.my.chart.TimeFormatUtils;
import com.caltenex.band.my.model.db.GpsRun;
import com.caltenex.band.my.model.db.operation.GpsRunDaoOperation;
import com.caltenex.band.my.view.adapter.helper.DateTimeItemBinder;
import com.caltenex.band.my.view.fragment.GoogleMapRunPathFragment;
import com.google.gson.Gson;

/**
 * One recorded GPS run: its path on a map, its date, distance and duration. Subclasses supply the
 * map of their map type.
 */
public abstract class BaseRunPathFragment extends BaseFragement {

    public static final int MAP_TYPE_GOOGLE = 0;
    /**
     * Argument key under which newInstance stores the run id and onViewPrepared reads it.
     */
    private static final String KEY_RUN_PATH_ID = "run_path_id";

    /**
     * Google Maps is the only map type.
     */
    public static BaseRunPathFragment newInstance(long runPathId, int mapType) {
        Bundle args = new Bundle();
        // Arguments survive fragment re-creation, so the id is still there when the page is
        // restored.
        args.putLong(KEY_RUN_PATH_ID, runPathId);
        BaseRunPathFragment fragment = new GoogleMapRunPathFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The map view, put above the figures. */
    protected abstract View createMapView(@Nullable Bundle savedInstanceState);

    /** Draws the path, points as {latitude, longitude}. */
    protected abstract void showPath(double[][] path);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here, because the fragment manager adds the
        // returned view. The subclass's map view goes into the fl_run_path_map frame.
        View view = inflater.inflate(R.layout.fragment_run_path, container, false);
        ((ViewGroup) view.findViewById(R.id.fl_run_path_map)).addView(createMapView(savedInstanceState));
        return view;
    }

    @Override
    public void onViewPrepared(@Nullable Bundle savedInstanceState) {
        super.onViewPrepared(savedInstanceState);
        // A fragment built without newInstance has no arguments and fails here.
        GpsRun gpsRun = GpsRunDaoOperation.getInstance().getGpsRun(getArguments().getLong(KEY_RUN_PATH_ID));
        // When no run is stored under this id, the figures and the map stay as inflated.
        if (gpsRun == null) {
            return;
        }
        View view = getView();
        ((TextView) view.findViewById(R.id.tv_run_path_date)).setText(
                DateTimeItemBinder.formatDate(getContext(), gpsRun.getDate()) + " "
                        + DateTimeItemBinder.formatTime(getContext(), gpsRun.getDate()));
        ((TextView) view.findViewById(R.id.tv_run_path_distance)).setText(
                DistanceFormatter.formatDistance(getContext(), gpsRun.getDistance()));
        ((TextView) view.findViewById(R.id.tv_run_path_duration)).setText(
                TimeFormatUtils.formatDuration(gpsRun.getDuration()));
        // The path column holds JSON of coordinate pairs, such as [[31.2,121.4],[31.21,121.41]],
        // which Gson turns into the double[][] that showPath expects.
        showPath(new Gson().fromJson(gpsRun.getPath(), double[][].class));
    }
}
