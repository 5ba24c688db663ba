/*
 * Callbacks for showing a location as a pin, an approximate circle or polygons, or reporting an
 * error.
 */
package at.is24.mobile.expose.activity.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public interface MapView
{
    void displayLocation(LatLng latLng);
    void displayLocationApproximate(LatLng latLng, double radius);
    void displayPolygons(ArrayList polygonParts);
    void showError(int message);
}
