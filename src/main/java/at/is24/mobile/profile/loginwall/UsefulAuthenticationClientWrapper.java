/*
 * Adapts an AuthenticationClient to the AuthenticationClientWrapper interface by forwarding URL
 * requests to it.
 */
package at.is24.mobile.profile.loginwall;

import at.is24.mobile.android.libcompose.compositionlocals.AuthenticationClientWrapper;
import at.is24.mobile.auth.AuthenticationClient;
import at.is24.mobile.auth.okta.OktaAuthenticationClient;

import kotlin.LazyKt__LazyKt;

public final class UsefulAuthenticationClientWrapper implements AuthenticationClientWrapper {
  public final AuthenticationClient authenticationClient;

  public UsefulAuthenticationClientWrapper(final AuthenticationClient authenticationClient) {
    this.authenticationClient = authenticationClient;
  }

  @Override
  public String authenticationUrlWithRedirect(final String redirectUrl, final boolean showDeregister) {
    LazyKt__LazyKt.checkNotNullParameter(redirectUrl, "redirectUrl");
    // The redirect URL is passed on to the wrapped client, which must be an
    // OktaAuthenticationClient or the cast throws ClassCastException.
    return ((OktaAuthenticationClient) authenticationClient).authenticationUrlWithRedirect(redirectUrl);
  }
}
