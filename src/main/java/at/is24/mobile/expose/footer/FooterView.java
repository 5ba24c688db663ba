/*
 * Marker interface for the expose footer view; it declares no methods.
 */
package at.is24.mobile.expose.footer;

public interface FooterView {
}
