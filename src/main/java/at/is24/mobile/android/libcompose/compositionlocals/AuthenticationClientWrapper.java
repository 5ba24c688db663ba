/*
 * Declares how to build an authentication URL that redirects afterwards.
 */
package at.is24.mobile.android.libcompose.compositionlocals;

public interface AuthenticationClientWrapper {
    public String authenticationUrlWithRedirect(String redirectUrl, boolean forceLogin);
}
