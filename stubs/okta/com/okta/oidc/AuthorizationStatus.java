// Stand-in for the OIDC sign-in client library (com.okta.oidc, not served by Maven Central); called members only.
package com.okta.oidc;

public enum AuthorizationStatus {
    AUTHORIZED, SIGNED_OUT, CANCELED, ERROR, EMAIL_VERIFICATION_AUTHENTICATED, EMAIL_VERIFICATION_UNAUTHENTICATED
}
