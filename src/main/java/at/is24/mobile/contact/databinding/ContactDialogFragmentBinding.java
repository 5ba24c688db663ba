/*
 * Bundles typed references to the contact dialog layout's views, so callers use fields instead of
 * lookups by id. The constructor only stores the views passed in, and nothing is checked or
 * changed afterwards. All fields are final, so a binding stays tied to one inflated layout.
 * getRoot hands back the outer LinearLayout, the view to place on screen.
 */
package at.is24.mobile.contact.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.contact.checkboxes.ContactFormCheckboxesView;
import at.is24.mobile.contact.profilesettings.ContactProfileSettingsView;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;
import at.is24.mobile.ui.view.ExtendedTextInputLayout;

public final class ContactDialogFragmentBinding implements ViewBinding {
    /**
     * The outermost view, returned by getRoot; it is a LinearLayout here but only a View through
     * the ViewBinding interface.
     */
    public final LinearLayout rootView;

    public final ContactFormCheckboxesView checkboxesView;

    /**
     * The first of eight ExtendedTextInputLayout fields (city, contactFirstname, contactName,
     * dateofbirth, email, phone, street and zip), one for each form input.
     */
    public final ExtendedTextInputLayout city;

    public final ExtendedTextInputLayout contactFirstname;

    public final LinearLayout contactInputContainer;

    public final ExtendedTextInputLayout contactName;

    public final ContactProfileSettingsView contactProfileSettingsView;

    /**
     * The send button and its FrameLayout container are separate fields, so code can act on the
     * button alone or on its whole container.
     */
    public final ButtonWithPressAnimation contactSendButton;

    public final FrameLayout contactSendButtonContainer;

    public final TextView contactSendingDisabledNotification;

    public final ExtendedTextInputLayout dateofbirth;

    public final ExtendedTextInputLayout email;

    public final FrameLayout headerContainer;

    public final ExtendedTextInputLayout phone;

    public final LinearLayout progress;

    public final NestedScrollView scrollView;

    public final ExtendedTextInputLayout street;

    public final ExtendedTextInputLayout zip;

    /**
     * Argument order matches field order, alphabetical after rootView; swapping two arguments of
     * the same type, such as two ExtendedTextInputLayouts, still compiles but binds the wrong
     * view.
     */
    public ContactDialogFragmentBinding(LinearLayout rootView, ContactFormCheckboxesView checkboxesView, ExtendedTextInputLayout city, ExtendedTextInputLayout contactFirstname, LinearLayout contactInputContainer, ExtendedTextInputLayout contactName, ContactProfileSettingsView contactProfileSettingsView, ButtonWithPressAnimation contactSendButton, FrameLayout contactSendButtonContainer, TextView contactSendingDisabledNotification, ExtendedTextInputLayout dateofbirth, ExtendedTextInputLayout email, FrameLayout headerContainer, ExtendedTextInputLayout phone, LinearLayout progress, NestedScrollView scrollView, ExtendedTextInputLayout street, ExtendedTextInputLayout zip) {
        this.rootView = rootView;
        this.checkboxesView = checkboxesView;
        this.city = city;
        this.contactFirstname = contactFirstname;
        this.contactInputContainer = contactInputContainer;
        this.contactName = contactName;
        this.contactProfileSettingsView = contactProfileSettingsView;
        this.contactSendButton = contactSendButton;
        this.contactSendButtonContainer = contactSendButtonContainer;
        this.contactSendingDisabledNotification = contactSendingDisabledNotification;
        this.dateofbirth = dateofbirth;
        this.email = email;
        this.headerContainer = headerContainer;
        this.phone = phone;
        this.progress = progress;
        this.scrollView = scrollView;
        this.street = street;
        this.zip = zip;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

}
