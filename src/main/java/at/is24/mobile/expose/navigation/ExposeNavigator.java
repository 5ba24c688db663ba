/*
 * Marker interface for expose navigation; it declares no methods.
 */
package at.is24.mobile.expose.navigation;

public interface ExposeNavigator {
}
