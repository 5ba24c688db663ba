package at.is24.mobile.contact;

/**
 * Has no methods. ContactFormView.setListener takes the nested ContactFormView.Listener.
 */
public interface ContactFormView$Listener {
}
