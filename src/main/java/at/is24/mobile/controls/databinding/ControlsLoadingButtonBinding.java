/*
 * Holds references to a loading button and its spinner after inflating a merge layout directly
 * into a parent the caller supplies. A merge layout has no root of its own, so the parent itself
 * becomes the binding's root view, and both children are found by searching the parent once
 * inflation is done.
 */
package at.is24.mobile.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class ControlsLoadingButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ButtonWithPressAnimation controlsLoadingButtonButton;

  @NonNull
  public final ProgressBar controlsLoadingButtonSpinner;

  public ControlsLoadingButtonBinding(@NonNull View rootView,
      @NonNull ButtonWithPressAnimation controlsLoadingButtonButton,
      @NonNull ProgressBar controlsLoadingButtonSpinner) {
    this.rootView = rootView;
    this.controlsLoadingButtonButton = controlsLoadingButtonButton;
    this.controlsLoadingButtonSpinner = controlsLoadingButtonSpinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates controls_loading_button (a merge layout) into parent. */
  @NonNull
  public static ControlsLoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated children to parent straight away. parent must
    // therefore not be null, and the lookups below find nothing if they run before this line.
    inflater.inflate(R.layout.controls_loading_button, parent);
    return new ControlsLoadingButtonBinding(parent,
        (ButtonWithPressAnimation) parent.findViewById(R.id.controls_loading_button_button),
        (ProgressBar) parent.findViewById(R.id.controls_loading_button_spinner));
  }

}
