/*
 * Receives notice that the user should be logged out.
 */
package at.is24.mobile.auth;

public interface AuthenticationDataListener {
    public void logOut();
}
