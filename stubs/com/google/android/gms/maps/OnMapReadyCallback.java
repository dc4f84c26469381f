// Stand-in for OnMapReadyCallback of Google Play services maps (not usable on these machines).
package com.google.android.gms.maps;

/**
 * Receives the map of a MapView once it is ready.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
