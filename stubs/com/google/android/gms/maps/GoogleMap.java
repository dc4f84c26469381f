// Stand-in for GoogleMap of Google Play services maps: no tiles, it keeps the lines and the camera
// so that its MapView can draw the lines.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final MapView mapView;
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, mapView);
        polylines.add(polyline);
        mapView.invalidate();
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
        mapView.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps straight to the new camera; the real map animates the move.
        moveCamera(update);
    }

    public void clear() {
        polylines.clear();
        mapView.invalidate();
    }

    /** The stand-in's record of the lines on the map (the real map draws them on its tiles). */
    public List<Polyline> getPolylines() {
        return polylines;
    }

    /** The stand-in's record of the camera centre, null before the first move. */
    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }
}
