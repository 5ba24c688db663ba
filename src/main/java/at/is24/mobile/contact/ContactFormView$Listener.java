package at.is24.mobile.contact;

/**
 * Has no methods. It is the type handed to ContactFormView.setListener.
 */
public interface ContactFormView$Listener {
}
