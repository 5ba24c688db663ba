package at.is24.mobile.controls.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a scrollable layout that holds a single dialog button.
 */
public final class ControlsPlaygroundFragmentOldschoolBinding implements ViewBinding {
  public final ScrollView rootView;

  public final Button controlsDialogButton;

  public ControlsPlaygroundFragmentOldschoolBinding(ScrollView rootView, Button controlsDialogButton) {
    this.rootView = rootView;
    this.controlsDialogButton = controlsDialogButton;
  }

  /**
   * Returns the ScrollView root that was passed in.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
