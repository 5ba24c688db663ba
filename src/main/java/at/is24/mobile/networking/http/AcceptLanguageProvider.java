package at.is24.mobile.networking.http;

/**
 * Declares an interface with no members; implementing it adds no methods to provide.
 */
public interface AcceptLanguageProvider {
}
