/*
 * Binds an already inflated oldschool playground fragment view, a ScrollView root, to its one
 * required dialog button. bind throws a NullPointerException that names the ID if the button is
 * missing. No inflate method is offered, so the fragment inflates the layout itself and passes in
 * the root.
 */
package at.is24.mobile.controls.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.is24.android.R;

public final class ControlsPlaygroundFragmentOldschoolBinding implements ViewBinding {
  public final ScrollView rootView;

  public final Button controlsDialogButton;

  public ControlsPlaygroundFragmentOldschoolBinding(ScrollView rootView, Button controlsDialogButton) {
    this.rootView = rootView;
    this.controlsDialogButton = controlsDialogButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ControlsPlaygroundFragmentOldschoolBinding bind(View rootView) {
    Button controlsDialogButton = ViewBindings.findChildViewById(rootView, R.id.controls_dialog_button);
    if (controlsDialogButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.controls_dialog_button));
    }
    return new ControlsPlaygroundFragmentOldschoolBinding((ScrollView) rootView, controlsDialogButton);
  }
}
