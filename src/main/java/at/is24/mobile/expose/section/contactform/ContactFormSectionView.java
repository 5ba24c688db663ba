/*
 * Contact form section view, adding no methods to ContactFormView.
 */
package at.is24.mobile.expose.section.contactform;

import at.is24.mobile.contact.ContactFormView;

public interface ContactFormSectionView extends ContactFormView {
}
