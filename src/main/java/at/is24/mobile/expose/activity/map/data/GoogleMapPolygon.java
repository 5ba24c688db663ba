/*
 * An ArrayList of LatLng points whose lookup and removal methods answer at once for any argument
 * that is not a LatLng, without scanning the list.
 */
package at.is24.mobile.expose.activity.map.data;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class GoogleMapPolygon extends ArrayList<LatLng> {
    @Override
    public final boolean contains(Object element) {
        // instanceof is false for null, so contains(null) returns false even if a null was added
        // to the list; indexOf, lastIndexOf and remove below treat null the same way and return -1
        // or false.
        if (element instanceof LatLng) {
            return super.contains(element);
        }
        return false;
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof LatLng) {
            return super.indexOf(element);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof LatLng) {
            return super.lastIndexOf(element);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object element) {
        if (element instanceof LatLng) {
            return super.remove(element);
        }
        return false;
    }
}
