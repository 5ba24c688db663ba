/*
 * Declares the contact-form view that a caller drives: it shows the form's fields and optional
 * contact checkboxes, switches between sending and ready states, reports errors or success, and
 * passes submitted form data to the one listener set through setListener.
 */
package at.is24.mobile.contact;

import at.is24.mobile.contact.domain.ContactField;
import at.is24.mobile.contact.domain.ContactForm;
import at.is24.mobile.contact.domain.ContactFormData;

import java.util.List;

public interface ContactFormView {

    interface Listener {
        void onSubmitClicked(ContactFormData formData);
    }

    public void showFields(ContactForm contactForm);

    public void displayContactCheckboxes(final boolean value, ContactForm contactForm);

    public void hideContactCheckboxes();

    public void displaySending();

    public void displayReady();

    void showError(Throwable throwable);

    void finish$1();

    void setListener(Listener listener);

    void showSuccessScreenAndFinish(boolean animated, boolean showPrivacyInSFA);

    void showKeyboardOnFirstOfFields(List<ContactField> fields);
}
