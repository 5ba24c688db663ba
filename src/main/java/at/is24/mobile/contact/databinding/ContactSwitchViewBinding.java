/*
 * Keeps the contact switch layout's root view and its SwitchMaterial for direct access.
 */
package at.is24.mobile.contact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The code for contact_switch_view.xml
 */
public final class ContactSwitchViewBinding implements ViewBinding {
  public final View rootView;

  public final SwitchMaterial contactSwitchSwitch;

  /**
   * The headline TextView is accepted but not stored, so only the root and the switch are
   * reachable through this binding.
   */
  public ContactSwitchViewBinding(View rootView, TextView contactSwitchHeadline,
      SwitchMaterial contactSwitchSwitch) {
    this.rootView = rootView;
    this.contactSwitchSwitch = contactSwitchSwitch;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
