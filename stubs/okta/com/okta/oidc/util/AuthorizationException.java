// Stand-in for the OIDC sign-in client library (com.okta.oidc, not served by Maven Central); called members only.
package com.okta.oidc.util;

public class AuthorizationException extends Exception {
    public AuthorizationException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class GeneralErrors {
        public static final AuthorizationException SERVER_ERROR = new AuthorizationException("Server error", null);
    }
}
