/*
 * A custom view that inflates the location section, binds its children and acts as the MapView
 * that the map service reports to. setup resets the section, asks mapService to update this view
 * for the given expose, and then wires the map touch area and the contact button. Each display
 * callback makes the map card visible and stores the coordinates, radius or polygons on the map
 * view. It draws on the map straight away only when that view already holds a GoogleMap.
 */
package at.is24.mobile.expose.section.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.is24.android.R;
import at.is24.mobile.domain.expose.BaseExpose;
import at.is24.mobile.expose.SectionViewCommons;
import at.is24.mobile.expose.activity.map.ExposeDetailsMapView;
import at.is24.mobile.expose.activity.map.MapService;
import at.is24.mobile.expose.activity.map.MapView;
import at.is24.mobile.expose.databinding.ExposeSectionLocationBinding;
import at.is24.mobile.expose.header.ExposeToolbarAndroidView$$ExternalSyntheticLambda1;
import at.is24.mobile.home.HomeActivity$observe$1;
import at.is24.mobile.log.Logger;
import at.is24.mobile.search.SearchFormFragment$$ExternalSyntheticLambda0;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import kotlin.LazyKt__LazyKt;
import kotlin.TuplesKt;

import retrofit2.Utils;

import unnamed.ContactButtonNewKt$$ExternalSyntheticOutline0;

public final class LocationSectionViewStub extends SectionViewCommons implements MapView {
    /**
     * Assigned only once every required child is found; otherwise the constructor throws.
     */
    public final ExposeSectionLocationBinding binding;
    public LocationSectionView.Listener viewListener;
    /**
     * Supplied by the caller; setup passes it this view, so results come back through the MapView
     * methods below.
     */
    public final MapService mapService;

    /**
     * Instantiates a new Location section view stub.
     *
     * @param context    the context
     */
    public LocationSectionViewStub(Context context, MapService mapService) {
        super(context);
        LazyKt__LazyKt.checkNotNullParameter(context, "context");
        LazyKt__LazyKt.checkNotNullParameter(mapService, "mapService");
        this.mapService = mapService;
        // The root is inflated without attaching and then added by hand, so root refers to the
        // inflated layout rather than to this view.
        View root = LayoutInflater.from(context).inflate(R.layout.expose_section_location, this, false);
        addView(root);
        // Look up each required child; the id of the first missing one is reported
        int id = R.id.address;
        TextView address = (TextView) TuplesKt.findChildViewById(R.id.address, root);
        if (address != null) {
            id = R.id.contactButton;
            ButtonWithPressAnimation contactButton =
                    (ButtonWithPressAnimation) TuplesKt.findChildViewById(R.id.contactButton, root);
            if (contactButton != null) {
                id = R.id.location_icon;
                // The location icon is checked for presence but is not kept in the binding.
                if (TuplesKt.findChildViewById(R.id.location_icon, root) != null) {
                    id = R.id.map;
                    ExposeDetailsMapView map = (ExposeDetailsMapView) TuplesKt.findChildViewById(R.id.map, root);
                    if (map != null) {
                        id = R.id.mapContainer;
                        CardView mapContainer = (CardView) TuplesKt.findChildViewById(R.id.mapContainer, root);
                        if (mapContainer != null) {
                            id = R.id.map_touch;
                            View mapTouch = TuplesKt.findChildViewById(R.id.map_touch, root);
                            if (mapTouch != null) {
                                id = R.id.region;
                                TextView region = (TextView) TuplesKt.findChildViewById(R.id.region, root);
                                if (region != null) {
                                    // Casting root to ConstraintLayout requires the layout's root
                                    // element to be one.
                                    binding = new ExposeSectionLocationBinding((ConstraintLayout) root, address,
                                            contactButton, map, mapContainer, mapTouch, region);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried. For example, if contactButton is null, id is
        // R.id.contactButton, and that resource name goes into the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setListener(LocationSectionView.Listener listener) {
        viewListener = listener;
    }

    @Override
    public final void showError(int errorCode) {
        // The error code is only logged; it is not shown to the user.
        Logger.e(ContactButtonNewKt$$ExternalSyntheticOutline0.m("Map-Error: ", errorCode));
        // 8 equals View.GONE, so the whole map card is taken out of the layout rather than just
        // made invisible.
        binding.mapContainer.setVisibility(8);
    }

    @Override
    public final void displayLocation(LatLng coordinates) {
        ExposeDetailsMapView exposeDetailsMapView = binding.map;
        binding.mapContainer.setVisibility(View.VISIBLE);
        // The coordinates are stored even when googleMap is null, so the map view keeps them
        // although no pin is drawn here.
        exposeDetailsMapView.latLng = coordinates;
        GoogleMap googleMap = exposeDetailsMapView.googleMap;
        if (googleMap != null) {
            exposeDetailsMapView.renderPin(googleMap);
        }
    }

    @Override
    public final void displayLocationApproximate(LatLng coordinates, double radius) {
        ExposeDetailsMapView exposeDetailsMapView = binding.map;
        binding.mapContainer.setVisibility(View.VISIBLE);
        exposeDetailsMapView.latLng = coordinates;
        // Both centre and radius are stored before the circle is rendered, which draws from these
        // fields.
        exposeDetailsMapView.radius = radius;
        GoogleMap googleMap = exposeDetailsMapView.googleMap;
        if (googleMap != null) {
            exposeDetailsMapView.renderCircle(googleMap);
        }
    }

    @Override
    public final void displayPolygons(ArrayList polygons) {
        ExposeDetailsMapView exposeDetailsMapView = binding.map;
        binding.mapContainer.setVisibility(View.VISIBLE);
        // The polygon list is stored on the map view as the same list object passed in.
        exposeDetailsMapView.polygons = polygons;
        GoogleMap googleMap = exposeDetailsMapView.googleMap;
        if (googleMap != null) {
            exposeDetailsMapView.renderPolygons(googleMap);
        }
    }

    public final void setup(BaseExpose expose) {
        LazyKt__LazyKt.checkNotNullParameter(expose, "expose");
        // Hides the map card and clears the address first. After this, only a display callback
        // makes the card visible again, and showError keeps it gone.
        binding.mapContainer.setVisibility(View.GONE);
        binding.address.setText(null);
        binding.contactButton.setOnClickListener(new ExposeToolbarAndroidView$$ExternalSyntheticLambda1(1));

        // Runs after the reset, so any display or error callback made during this call acts on the
        // cleared state.
        mapService.updateView(expose, this);

        // The map touch handler receives this view, which gives it access to the binding and the
        // listener.
        binding.mapTouch.setOnClickListener(new SearchFormFragment$$ExternalSyntheticLambda0(this, 13));
        ButtonWithPressAnimation buttonWithPressAnimation = binding.contactButton;
        LazyKt__LazyKt.checkNotNullExpressionValue(buttonWithPressAnimation, "contactButton");
        // The contact button is wired again here with a debounced handler that also receives this
        // view.
        Utils.onDebouncedClick(buttonWithPressAnimation, new HomeActivity$observe$1(this, 5));
    }
}
