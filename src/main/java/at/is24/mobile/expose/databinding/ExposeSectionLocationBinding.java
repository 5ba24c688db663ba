/*
 * Holds typed references to the children of the location section layout, so callers avoid repeated
 * view lookups. Both inflate overloads build the layout and pass its root to bind. bind finds each
 * child by id and wraps the children together with the root in one binding.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.expose.activity.map.ExposeDetailsMapView;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class ExposeSectionLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ButtonWithPressAnimation contactButton;

  @NonNull
  public final ExposeDetailsMapView map;

  @NonNull
  public final CardView mapContainer;

  @NonNull
  public final View mapTouch;

  @NonNull
  public final TextView region;

  public ExposeSectionLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ButtonWithPressAnimation contactButton, @NonNull ExposeDetailsMapView map,
      @NonNull CardView mapContainer, @NonNull View mapTouch, @NonNull TextView region) {
    this.rootView = rootView;
    this.address = address;
    this.contactButton = contactButton;
    this.map = map;
    this.mapContainer = mapContainer;
    this.mapTouch = mapTouch;
    this.region = region;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeSectionLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated layout root, not the parent, so bind
    // always receives the root it expects; attaching is then done by hand.
    View root = inflater.inflate(R.layout.expose_section_location, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionLocationBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a ConstraintLayout. Each child is taken straight
    // from findViewById with no null check here.
    return new ExposeSectionLocationBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.address),
        rootView.findViewById(R.id.contactButton),
        rootView.findViewById(R.id.map),
        rootView.findViewById(R.id.mapContainer),
        rootView.findViewById(R.id.map_touch),
        rootView.findViewById(R.id.region));
  }
}
