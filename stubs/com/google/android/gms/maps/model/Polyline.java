// Stand-in for Polyline of Google Play services maps (not usable on these machines).
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final View mapView;
    private List<LatLng> points;
    private final int color;
    private final float width;

    /** Made by GoogleMap.addPolyline; the map view is redrawn when the points change. */
    public Polyline(PolylineOptions options, View mapView) {
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.width = options.width;
        this.mapView = mapView;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        mapView.invalidate();
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
