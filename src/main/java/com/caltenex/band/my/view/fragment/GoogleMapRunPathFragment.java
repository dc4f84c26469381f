/*
 * Draws a run's path on a MapView created in createMapView. The map and the path arrive
 * independently, through onMapReady and showPath. Each stores its half and calls drawPath, which
 * draws only once both are present. The lifecycle overrides forward to the MapView as the Maps
 * library requires.
 */
package com.caltenex.band.my.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.activity.base.BaseMapRunActivity;
import com.caltenex.band.my.view.fragment.base.BaseRunPathFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A recorded run's path on a Google map, centred on its start.
 */
public class GoogleMapRunPathFragment extends BaseRunPathFragment implements OnMapReadyCallback {

    private MapView mapView;
    private GoogleMap googleMap;
    private double[][] path;

    @Override
    protected View createMapView(@Nullable Bundle savedInstanceState) {
        mapView = new MapView(getContext());
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        return mapView;
    }

    @Override
    protected void showPath(double[][] path) {
        this.path = path;
        drawPath();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        drawPath();
    }

    private void drawPath() {
        // Whichever of the map and the path arrives first returns here, and the second call draws.
        // An empty path also draws nothing, which keeps points.get(0) below from failing.
        if (googleMap == null || path == null || path.length == 0) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (double[] point : path) {
            // Each entry is read as latitude at index 0 and longitude at index 1.
            points.add(new LatLng(point[0], point[1]));
        }
        googleMap.addPolyline(new PolylineOptions().addAll(points)
                .color(ContextCompat.getColor(getContext(), R.color.colorAccent)).width(12f));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), BaseMapRunActivity.DEFAULT_MAP_ZOOM));
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs its host's lifecycle forwarded by hand. mapView is set in createMapView,
        // which must have run before these callbacks.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
