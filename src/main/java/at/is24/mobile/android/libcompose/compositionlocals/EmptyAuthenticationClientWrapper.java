/*
 * Implements the authentication wrapper with a method that never returns a URL, because every call
 * ends in an exception.
 */
package at.is24.mobile.android.libcompose.compositionlocals;

import kotlin.LazyKt__LazyKt;

public final class EmptyAuthenticationClientWrapper implements AuthenticationClientWrapper {
    @Override
    public final String authenticationUrlWithRedirect(String redirectUrl, boolean forceLogin) {
        // A null redirectUrl fails here, before the IllegalStateException below is reached.
        LazyKt__LazyKt.checkNotNullParameter(redirectUrl, "redirectUrl");
        throw new IllegalStateException("Calling authenticationUrlWithRedirect() implies you need Authentication, see UsefulAuthenticationClientWrapper");
    }
}
