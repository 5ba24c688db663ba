package at.is24.mobile.nav;

/**
 * Declares no methods, so it serves only as a type.
 */
public interface NoNavControllerNavigator {
}
