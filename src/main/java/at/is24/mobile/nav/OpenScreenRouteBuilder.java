package at.is24.mobile.nav;

/**
 * Declares no methods. Implementing it adds only the type.
 */
public interface OpenScreenRouteBuilder {
}
