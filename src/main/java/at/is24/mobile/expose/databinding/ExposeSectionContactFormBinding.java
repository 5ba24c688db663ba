/*
 * Holds the views of the contact request form: text inputs for name, first name, email, phone,
 * date of birth, street, zip code and city; a checkbox view; the form layout; a view to scroll to;
 * a card for a sent request; the send button; and two notice texts. The constructor only stores
 * references, so the binding has no state beyond the views it is given.
 */
package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.contact.checkboxes.ContactFormCheckboxesView;
import at.is24.mobile.contact.profilesettings.ContactProfileSettingsView;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;
import at.is24.mobile.ui.view.ExtendedTextInputLayout;

public final class ExposeSectionContactFormBinding implements ViewBinding {
    public final ContactFormCheckboxesView checkboxesView;
    public final ExtendedTextInputLayout city;
    public final ExtendedTextInputLayout contactFirstname;
    public final ExtendedTextInputLayout contactName;
    public final LinearLayout contactRequestForm;
    public final View contactRequestScrollTarget;
    public final CardView contactRequestSentRent;
    public final ButtonWithPressAnimation contactSendButton;
    public final TextView contactSendToHint;
    public final TextView contactSendingDisabledNotification;
    public final ExtendedTextInputLayout dateofbirth;
    public final ExtendedTextInputLayout email;
    public final ExtendedTextInputLayout phone;
    public final LinearLayout rootView;
    public final ExtendedTextInputLayout street;
    public final ExtendedTextInputLayout zip;

    /**
     * Arguments are positional and do not follow the field order. Several share the type
     * ExtendedTextInputLayout or TextView, so swapping two of them still compiles but binds the
     * wrong view. For example, contactSendToHint must be the thirteenth argument and email the
     * sixteenth.
     */
    public ExposeSectionContactFormBinding(LinearLayout linearLayout, ComposeView composeView, ContactFormCheckboxesView contactFormCheckboxesView, ExtendedTextInputLayout city, ExtendedTextInputLayout contactFirstname, ExtendedTextInputLayout contactName, ContactProfileSettingsView contactProfileSettingsView, LinearLayout contactRequestForm, View view, CardView cardView, TextView textView, ButtonWithPressAnimation buttonWithPressAnimation, TextView contactSendToHint, TextView contactSendingDisabledNotification, ExtendedTextInputLayout dateofbirth, ExtendedTextInputLayout email, ExtendedTextInputLayout extendedTextInputLayout, ExtendedTextInputLayout phone, ExtendedTextInputLayout street, ExtendedTextInputLayout zip) {
        this.rootView = linearLayout;
        this.checkboxesView = contactFormCheckboxesView;
        this.city = city;
        this.contactFirstname = contactFirstname;
        this.contactName = contactName;
        this.contactRequestForm = contactRequestForm;
        this.contactRequestScrollTarget = view;
        this.contactRequestSentRent = cardView;
        this.contactSendButton = buttonWithPressAnimation;
        this.contactSendToHint = contactSendToHint;
        this.contactSendingDisabledNotification = contactSendingDisabledNotification;
        this.dateofbirth = dateofbirth;
        this.email = email;
        this.phone = phone;
        this.street = street;
        this.zip = zip;
    }

    public final View getRoot() {
        return this.rootView;
    }
}
