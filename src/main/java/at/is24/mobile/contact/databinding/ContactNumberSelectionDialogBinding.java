/*
 * View binding for the contact number selection dialog: inflate loads the layout and wraps its
 * LinearLayout root together with the extension, landline and mobile radio buttons, which callers
 * then reach through the public fields.
 */
package at.is24.mobile.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

/** The code for contact_number_selection_dialog.xml */
public final class ContactNumberSelectionDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RadioButton contactRadioExtension;

  public final RadioButton contactRadioLandline;

  public final RadioButton contactRadioMobile;

  public ContactNumberSelectionDialogBinding(
      LinearLayout rootView,
      RadioButton contactRadioExtension,
      RadioButton contactRadioLandline,
      RadioButton contactRadioMobile) {
    this.rootView = rootView;
    this.contactRadioExtension = contactRadioExtension;
    this.contactRadioLandline = contactRadioLandline;
    this.contactRadioMobile = contactRadioMobile;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ContactNumberSelectionDialogBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, unattached, so the
    // caller must attach it or hand it to a dialog itself.
    View root = inflater.inflate(R.layout.contact_number_selection_dialog, null, false);
    // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException is
    // thrown. Each radio field gets whatever findViewById returns for its id, which is null if
    // that id is absent.
    return new ContactNumberSelectionDialogBinding((LinearLayout) root,
        root.findViewById(R.id.contact_radio_extension), root.findViewById(R.id.contact_radio_landline),
        root.findViewById(R.id.contact_radio_mobile));
  }
}
