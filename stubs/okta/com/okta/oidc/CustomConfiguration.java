// Stand-in for the OIDC sign-in client library (com.okta.oidc, not served by Maven Central); called members only.
package com.okta.oidc;

import java.util.HashMap;
import java.util.Map;

public class CustomConfiguration {
    public final Map<String, String> endpoints;

    private CustomConfiguration(Map<String, String> endpoints) {
        this.endpoints = endpoints;
    }

    public static class Builder {
        private final Map<String, String> endpoints = new HashMap<>();

        private Builder put(String name, String uri) {
            endpoints.put(name, uri);
            return this;
        }

        public Builder authorizationEndpoint(String uri) { return put("authorization", uri); }

        public Builder tokenEndpoint(String uri) { return put("token", uri); }

        public Builder userInfoEndpoint(String uri) { return put("userinfo", uri); }

        public Builder endSessionEndpoint(String uri) { return put("end_session", uri); }

        public Builder revocationEndpoint(String uri) { return put("revocation", uri); }

        public Builder introspectionEndpoint(String uri) { return put("introspection", uri); }

        public CustomConfiguration create() {
            return new CustomConfiguration(endpoints);
        }
    }
}
