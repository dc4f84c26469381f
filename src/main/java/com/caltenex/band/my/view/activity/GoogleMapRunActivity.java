/*
 * Draws a running GPS path on a Google map kept in the googleMapView of BaseMapRunActivity.
 * showPath replaces the whole path each time it is called; while recording, drawPath puts the part
 * from lineStart to the end onto the current polyline and moves the camera to its last point.
 * pauseRecord stops the redraws, and resumeRecord begins a new polyline at the path's current end,
 * so each stretch of recording is its own line. The MapView gets every lifecycle call forwarded,
 * and stopping the run saves it through runHelper and opens it in RunPathHistoryActivity.
 */
package com.caltenex.band.my.view.activity;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.activity.base.BaseMapRunActivity;
import com.caltenex.band.my.view.fragment.base.BaseRunPathFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The GPS run on a Google map: the map follows the phone and draws the path, one line from each
 * start or continue. Finishing stores the run and shows it.
 */
public class GoogleMapRunActivity extends BaseMapRunActivity implements OnMapReadyCallback {

    private GoogleMap googleMap;
    private Polyline polyline;
    /**
     * Each element is {latitude, longitude}, as drawPath reads it; showPath replaces the list as a
     * whole.
     */
    private List<double[]> path = new ArrayList<>();
    /** Where in the path the line since the last continue starts. */
    private int lineStart;
    /**
     * Starts true, so a path reported before any pause is drawn.
     */
    private boolean recording = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive the activity's lifecycle calls, beginning with onCreate; the
        // rest are forwarded in the overrides below.
        googleMapView.onCreate(savedInstanceState);
        googleMapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Points may have arrived before the map was ready; this draws whatever has been
        // collected.
        drawPath();
    }

    @Override
    public void showPath(List<double[]> path) {
        // The path is kept even while paused, so resumeRecord can take its size as the next line's
        // start.
        this.path = path;
        if (recording) {
            drawPath();
        }
    }

    @Override
    public void showLocation(Location location) {
        // Location updates that arrive before the map is ready are skipped, not queued.
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), DEFAULT_MAP_ZOOM));
        }
    }

    private void drawPath() {
        // Nothing to draw without a map or without points past lineStart; for example, lineStart 5
        // with a path of 5 points returns here.
        if (googleMap == null || path.size() <= lineStart) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        // With 8 points and lineStart 5, the line gets points 5, 6 and 7.
        for (double[] point : path.subList(lineStart, path.size())) {
            points.add(new LatLng(point[0], point[1]));
        }
        // A new line is made only after resumeRecord clears polyline; earlier lines stay on the
        // map with their last points.
        if (polyline == null) {
            polyline = googleMap.addPolyline(new PolylineOptions()
                    .color(ContextCompat.getColor(this, R.color.colorAccent)).width(12f));
        }
        // setPoints replaces all of the current line's points with the freshly built list.
        polyline.setPoints(points);
        // Centres the map on the newest point at the default zoom.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(points.get(points.size() - 1), DEFAULT_MAP_ZOOM));
    }

    @Override
    public void pauseRecord() {
        recording = false;
    }

    @Override
    public void resumeRecord() {
        recording = true;
        // Clearing the line makes the next drawPath start a new one; with 14 points stored at
        // resume, lineStart is 14 and the points taken during the pause are never drawn.
        polyline = null;
        lineStart = path.size();
    }

    @Override
    protected void stopRunTracking() {
        // saveRun returns the stored run's id, which opens that run's path with the Google map
        // type.
        long runPathId = runHelper.saveRun();
        startActivity(RunPathHistoryActivity.newIntentForRunPath(this, runPathId, BaseRunPathFragment.MAP_TYPE_GOOGLE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        googleMapView.onResume();
    }

    @Override
    protected void onPause() {
        googleMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        googleMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        googleMapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        googleMapView.onSaveInstanceState(outState);
    }
}
