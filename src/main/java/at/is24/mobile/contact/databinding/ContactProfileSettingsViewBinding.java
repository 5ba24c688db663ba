/*
 * Holds the contact profile settings layout's root view and its homeowner and one-click-contact
 * ContactSwitchView instances. It only stores the references given to its constructor and returns
 * the root from getRoot, so the caller must find and pass in the views.
 */
package at.is24.mobile.contact.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import at.is24.mobile.contact.profilesettings.ContactSwitchView;

/**
 * The code for contact_profile_settings_view.xml
 */
public final class ContactProfileSettingsViewBinding implements ViewBinding {
  public final View rootView;

  public final ContactSwitchView contactHomeownerView;

  public final ContactSwitchView contactOneClickContactView;

  public ContactProfileSettingsViewBinding(View rootView, ContactSwitchView contactHomeownerView,
      ContactSwitchView contactOneClickContactView) {
    this.rootView = rootView;
    this.contactHomeownerView = contactHomeownerView;
    this.contactOneClickContactView = contactOneClickContactView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
