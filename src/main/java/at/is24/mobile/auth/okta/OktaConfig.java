/*
 * Builds one static Okta OIDC configuration at class load. It sets a custom authorization endpoint
 * carrying tracking query parameters, and places the token, user-info, logout, revocation and
 * introspection endpoints on one authorization server. It also sets the client id, redirect URIs
 * and scopes, while createEndpoint supplies the shared server prefix.
 */
package at.is24.mobile.auth.okta;

import android.net.Uri;

import com.okta.oidc.CustomConfiguration;
import com.okta.oidc.OIDCConfig;

import kotlin.jvm.internal.Intrinsics;

public abstract class OktaConfig {
    public static final OIDCConfig config;

    static {
        CustomConfiguration.Builder builder = new CustomConfiguration.Builder();
        // appendQueryParameter encodes each value, and the parameters appear in the order they are
        // added.
        String uri = Uri.parse("https://sso.realestate.example/auth/authorize").buildUpon().appendQueryParameter("utm_medium", "app").appendQueryParameter("utm_source", "android").appendQueryParameter("utm_campaign", "sso_entrance").appendQueryParameter("app_name", "YOUR_CLIENT_ID").build().toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        CustomConfiguration customConfiguration = builder.authorizationEndpoint(uri).tokenEndpoint(createEndpoint("/v1/token")).userInfoEndpoint(createEndpoint("/v1/userinfo")).endSessionEndpoint(createEndpoint("/v1/logout")).revocationEndpoint(createEndpoint("/v1/revoke")).introspectionEndpoint(createEndpoint("/v1/introspect")).create();
        OIDCConfig.Builder oidcBuilder = new OIDCConfig.Builder();
        oidcBuilder.clientId("YOUR_CLIENT_ID");
        oidcBuilder.redirectUri("realestate.example:/loginCallback");
        oidcBuilder.endSessionRedirectUri("https://sso.realestate.example/sso/logout?sso_return=realestate.example%3A%2FlogoutCallback");
        oidcBuilder.customConfiguration(customConfiguration);
        // offline_access asks the server for a refresh token, so a session can outlast its access
        // token.
        oidcBuilder.scopes("openid", "profile", "offline_access");
        config = oidcBuilder.create();
    }

    public static String createEndpoint(String path) {
        // The path must start with a slash because it is joined without a separator; for example
        // "/v1/token" yields the server prefix directly followed by /v1/token.
        return "https://login.realestate.example/oauth2/YOUR_AUTH_SERVER_ID".concat(path);
    }
}
