// Stand-in for the OIDC sign-in client library (com.okta.oidc, not served by Maven Central); called members only.
package com.okta.oidc;

public class OIDCConfig {
    public String clientId;
    public String redirectUri;
    public String endSessionRedirectUri;
    public CustomConfiguration customConfiguration;
    public String[] scopes;

    public static class Builder {
        private final OIDCConfig config = new OIDCConfig();

        public Builder clientId(String clientId) { config.clientId = clientId; return this; }

        public Builder redirectUri(String uri) { config.redirectUri = uri; return this; }

        public Builder endSessionRedirectUri(String uri) { config.endSessionRedirectUri = uri; return this; }

        public Builder customConfiguration(CustomConfiguration custom) { config.customConfiguration = custom; return this; }

        public Builder scopes(String... scopes) { config.scopes = scopes; return this; }

        public OIDCConfig create() {
            return config;
        }
    }
}
