/*
 * Declares ExposeView as an interface without members, so implementing it requires no methods.
 */
package at.is24.mobile.expose.activity;

public interface ExposeView {
}
