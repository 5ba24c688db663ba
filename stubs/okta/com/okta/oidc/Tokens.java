// Stand-in for the OIDC sign-in client library (com.okta.oidc, not served by Maven Central); called members only.
package com.okta.oidc;

public class Tokens {
    private final String accessToken;
    private final String refreshToken;
    private final long expiresIn;

    public Tokens(String accessToken, String refreshToken, long expiresIn) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
