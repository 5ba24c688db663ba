// Stand-in for the OIDC sign-in client library (com.okta.oidc, not served by Maven Central); called members only.
// Sign-in is a service not rebuilt here: the built client signs in at once as a local user, with tokens made on the
// device (an unsigned JWT access token naming the user, a random refresh token, an expiry an hour ahead), kept in
// the storage that the app hands it, so that every client built on that storage shares the session. Settings
// (system properties): signin.email, the user's e-mail (default user@example.com); signin.cancel=true, every
// sign-in reports canceled.
package com.okta.oidc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.clients.web.WebAuthClient;
import com.okta.oidc.net.ConnectionParameters.RequestMethod;
import com.okta.oidc.net.response.IntrospectInfo;
import com.okta.oidc.net.response.UserInfo;
import com.okta.oidc.storage.SharedPreferenceStorage;
import com.okta.oidc.storage.security.EncryptionManager;
import com.okta.oidc.util.AuthorizationException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a client that signs in with no browser and no server: tokens, refresh and profile come
 * from the storage's preferences, where the real SDK runs a browser flow and calls the issuer's
 * endpoints.
 */
public final class Okta {
    public static class WebAuthBuilder {
        private SharedPreferenceStorage storage;

        /**
         * Config, context, browsers, executor, tab colour and key store flag are ignored here; the
         * real builder uses them for the browser sign-in.
         */
        public WebAuthBuilder withConfig(OIDCConfig config) { return this; }

        public WebAuthBuilder withContext(Context context) { return this; }

        public WebAuthBuilder browserMatchAll(boolean matchAll) { return this; }

        public WebAuthBuilder supportedBrowsers(String... browsers) { return this; }

        public WebAuthBuilder withStorage(SharedPreferenceStorage storage) { this.storage = storage; return this; }

        public WebAuthBuilder withCallbackExecutor(Executor executor) { return this; }

        public WebAuthBuilder withTabColor(int color) { return this; }

        public WebAuthBuilder setRequireHardwareBackedKeyStore(boolean require) { return this; }

        public WebAuthClient create() {
            return new LocalClient(storage.prefs);
        }
    }

    private static final class LocalClient implements WebAuthClient, SessionClient {
        /** Seconds that an access token lives. */
        private static final long LIFETIME = 3600;

        private final SharedPreferences prefs;
        private ResultCallback<AuthorizationStatus, AuthorizationException> callback;

        LocalClient(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /**
         * Calls the callback at once on the calling thread, with no browser step and no callback
         * executor as the real client uses.
         */
        @Override public void signIn(Activity activity, AuthenticationPayload payload) {
            if (Boolean.getBoolean("signin.cancel")) {
                if (callback != null) callback.onSuccess(AuthorizationStatus.CANCELED);
                return;
            }
            String email = System.getProperty("signin.email", "user@example.com");
            String sub = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
            issueTokens(sub, email);
            if (callback != null) callback.onSuccess(AuthorizationStatus.AUTHORIZED);
        }

        /** Stores a new access token (the user's claims, unsigned), refresh token and expiry. */
        private Tokens issueTokens(String sub, String email) {
            long now = System.currentTimeMillis() / 1000;
            String claims = "{\"sub\":" + JSONObject.quote(sub) + ",\"email\":" + JSONObject.quote(email)
                + ",\"iat\":" + now + ",\"exp\":" + (now + LIFETIME) + "}";
            String accessToken = base64("{\"alg\":\"none\"}") + "." + base64(claims) + ".";
            prefs.edit().putString("sub", sub).putString("email", email).putString("access_token", accessToken)
                .putString("refresh_token", UUID.randomUUID().toString()).putLong("expires_at", now + LIFETIME).apply();
            return getTokens();
        }

        private static String base64(String text) {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
        }

        @Override public void signOut(Activity activity, RequestCallback<Integer, AuthorizationException> cb) {
            clear();
            if (cb != null) cb.onSuccess(0);
        }

        @Override public void signOut(Activity activity, int flags, RequestCallback<Integer, AuthorizationException> cb) {
            signOut(activity, cb);
        }

        @Override public void signOutOfOkta(Activity activity) { }

        @Override public void registerCallback(ResultCallback<AuthorizationStatus, AuthorizationException> cb, Activity activity) {
            callback = cb;
        }

        @Override public boolean isInProgress() { return false; }

        @Override public void unregisterCallback() { callback = null; }

        @Override public void cancel() { }

        @Override public SessionClient getSessionClient() { return this; }

        @Override public void handleActivityResult(int requestCode, int resultCode, Intent data) { }

        @Override public void migrateTo(EncryptionManager encryptionManager) { }

        @Override public boolean isAuthenticated() { return prefs.contains("access_token"); }

        /** The stored tokens, expiresIn counting the seconds left; null when signed out. */
        @Override public Tokens getTokens() {
            String accessToken = prefs.getString("access_token", null);
            if (accessToken == null) return null;
            long left = Math.max(0, prefs.getLong("expires_at", 0) - System.currentTimeMillis() / 1000);
            return new Tokens(accessToken, prefs.getString("refresh_token", null), left);
        }

        private static AuthorizationException noSession() {
            return new AuthorizationException("not signed in", null);
        }

        /**
         * Built from the stored claims; the real client calls the userinfo endpoint.
         */
        @Override public void getUserProfile(RequestCallback<UserInfo, AuthorizationException> cb) {
            String sub = prefs.getString("sub", null);
            if (sub == null) {
                if (cb != null) cb.onError("not signed in", noSession());
                return;
            }
            try {
                UserInfo info = new UserInfo(new JSONObject().put("sub", sub).put("email", prefs.getString("email", null)));
                if (cb != null) cb.onSuccess(info);
            } catch (JSONException e) {
                if (cb != null) cb.onError(e.getMessage(), new AuthorizationException(e.getMessage(), e));
            }
        }

        /**
         * Always fails here; the real client sends the request with the access token.
         */
        @Override public void authorizedRequest(Uri uri, Map<String, String> properties, Map<String, String> postParameters,
                RequestMethod method, RequestCallback<JSONObject, AuthorizationException> cb) {
            if (cb != null) cb.onError("not served", new AuthorizationException("not served", null));
        }

        /** New tokens for the stored refresh token's user. */
        @Override public void refreshToken(RequestCallback<Tokens, AuthorizationException> cb) {
            String sub = prefs.getString("sub", null);
            if (sub == null || !prefs.contains("refresh_token")) {
                if (cb != null) cb.onError("not signed in", noSession());
                return;
            }
            Tokens tokens = issueTokens(sub, prefs.getString("email", null));
            if (cb != null) cb.onSuccess(tokens);
        }

        /**
         * Reports success without revoking, unlike the real call to the revocation endpoint.
         */
        @Override public void revokeToken(String type, RequestCallback<Boolean, AuthorizationException> cb) {
            if (cb != null) cb.onSuccess(true);
        }

        @Override public void introspectToken(String token, String type, RequestCallback<IntrospectInfo, AuthorizationException> cb) {
            if (cb != null) cb.onError("not served", new AuthorizationException("not served", null));
        }

        @Override public void clear() {
            prefs.edit().clear().apply();
        }
    }
}
