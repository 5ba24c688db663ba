/*
 * A single-method contract that turns a redirect URL string into an authentication URL string.
 */
package at.is24.mobile.webview;

public interface AuthenticationClientWrapper {
  String authenticationUrlWithRedirect(String redirectUrl);
}
