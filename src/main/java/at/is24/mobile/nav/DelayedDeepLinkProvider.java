package at.is24.mobile.nav;

/**
 * Declares an interface with no members; implementing it adds no methods to provide.
 */
public interface DelayedDeepLinkProvider {
}
