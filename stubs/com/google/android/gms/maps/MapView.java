// Stand-in for MapView of Google Play services maps (com.google.android.gms.maps): the served
// play-services-maps needs AndroidX and the map service, which these machines lack. No tiles: it
// draws the map's lines, fitted into the view, on a plain background.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

/**
 * A plain view in place of the map; its GoogleMap's lines are drawn scaled to fit the view.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Hands over the map on the main thread, after the caller returns, as the real view does. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /**
     * This and the other lifecycle methods do nothing here, while the real view needs them
     * forwarded to run the map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        for (Polyline line : map.getPolylines()) {
            for (LatLng p : line.getPoints()) {
                minLat = Math.min(minLat, p.latitude);
                maxLat = Math.max(maxLat, p.latitude);
                minLng = Math.min(minLng, p.longitude);
                maxLng = Math.max(maxLng, p.longitude);
            }
        }
        // Camera centre and zoom are ignored: the lines' combined bounding box alone sets the
        // scale and position. The real map places lines by the camera.
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 1e-6);
        float size = Math.min(getWidth(), getHeight()) * 0.8f;
        for (Polyline line : map.getPolylines()) {
            List<LatLng> points = line.getPoints();
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            for (int i = 1; i < points.size(); i++) {
                LatLng a = points.get(i - 1);
                LatLng b = points.get(i);
                canvas.drawLine(x(a, minLng, span, size), y(a, maxLat, span, size),
                        x(b, minLng, span, size), y(b, maxLat, span, size), paint);
            }
        }
    }

    private float x(LatLng p, double minLng, double span, float size) {
        return getWidth() / 2f - size / 2 + (float) ((p.longitude - minLng) / span * size);
    }

    private float y(LatLng p, double maxLat, double span, float size) {
        return getHeight() / 2f - size / 2 + (float) ((maxLat - p.latitude) / span * size);
    }
}
