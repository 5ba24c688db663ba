/*
 * Binds the three contact buttons of a LinearLayout and reports which button is missing when the
 * layout lacks one. bind looks the buttons up one at a time inside a labeled block, and the first
 * ID that is not found breaks out of it. The code after the block turns that ID into a resource
 * name for the exception message.
 */
package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

import androidx.viewbinding.ViewBindings;

public final class ExposeContactButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonWithPressAnimation exposeContactCall;

  @NonNull
  public final ButtonWithPressAnimation exposeContactMail;

  @NonNull
  public final ButtonWithPressAnimation exposeEditorialButton;

  public ExposeContactButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithPressAnimation exposeContactCall,
      @NonNull ButtonWithPressAnimation exposeContactMail,
      @NonNull ButtonWithPressAnimation exposeEditorialButton) {
    this.rootView = rootView;
    this.exposeContactCall = exposeContactCall;
    this.exposeContactMail = exposeContactMail;
    this.exposeEditorialButton = exposeEditorialButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeContactButtonsBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, for the error message
    int id;
    // Lookups run in the order call, mail, editorial. For example, if the call button is found but
    // the mail button is not, the break leaves id at R.id.expose_contact_mail and the editorial
    // button is never searched for.
    missingId: {
      id = R.id.expose_contact_call;
      ButtonWithPressAnimation exposeContactCall =
          (ButtonWithPressAnimation) ViewBindings.findChildViewById(rootView, id);
      if (exposeContactCall == null) {
        break missingId;
      }

      id = R.id.expose_contact_mail;
      ButtonWithPressAnimation exposeContactMail =
          (ButtonWithPressAnimation) ViewBindings.findChildViewById(rootView, id);
      if (exposeContactMail == null) {
        break missingId;
      }

      id = R.id.expose_editorial_button;
      ButtonWithPressAnimation exposeEditorialButton =
          (ButtonWithPressAnimation) ViewBindings.findChildViewById(rootView, id);
      if (exposeEditorialButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. rootView must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ExposeContactButtonsBinding((LinearLayout) rootView, exposeContactCall,
          exposeContactMail, exposeEditorialButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
