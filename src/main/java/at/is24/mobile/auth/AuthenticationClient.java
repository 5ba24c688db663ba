/*
 * Declares no members and serves as the type of injected authentication clients.
 */
package at.is24.mobile.auth;

public interface AuthenticationClient {
}
