// Stand-in for the OIDC sign-in client library (com.okta.oidc, not served by Maven Central); called members only.
// Sign-in is a service not rebuilt here: the built client holds no session and reports every sign-in as canceled.
package com.okta.oidc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.clients.web.WebAuthClient;
import com.okta.oidc.net.ConnectionParameters.RequestMethod;
import com.okta.oidc.net.response.IntrospectInfo;
import com.okta.oidc.net.response.UserInfo;
import com.okta.oidc.storage.SharedPreferenceStorage;
import com.okta.oidc.storage.security.EncryptionManager;
import com.okta.oidc.util.AuthorizationException;
import java.util.Map;
import java.util.concurrent.Executor;
import org.json.JSONObject;

public final class Okta {
    public static class WebAuthBuilder {
        public WebAuthBuilder withConfig(OIDCConfig config) { return this; }

        public WebAuthBuilder withContext(Context context) { return this; }

        public WebAuthBuilder browserMatchAll(boolean matchAll) { return this; }

        public WebAuthBuilder supportedBrowsers(String... browsers) { return this; }

        public WebAuthBuilder withStorage(SharedPreferenceStorage storage) { return this; }

        public WebAuthBuilder withCallbackExecutor(Executor executor) { return this; }

        public WebAuthBuilder withTabColor(int color) { return this; }

        public WebAuthBuilder setRequireHardwareBackedKeyStore(boolean require) { return this; }

        public WebAuthClient create() {
            return new SignedOutClient();
        }
    }

    private static final class SignedOutClient implements WebAuthClient, SessionClient {
        private ResultCallback<AuthorizationStatus, AuthorizationException> callback;

        @Override public void signIn(Activity activity, AuthenticationPayload payload) {
            if (callback != null) callback.onSuccess(AuthorizationStatus.CANCELED);
        }

        @Override public void signOut(Activity activity, RequestCallback<Integer, AuthorizationException> cb) {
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

        @Override public boolean isAuthenticated() { return false; }

        @Override public Tokens getTokens() { return null; }

        private static AuthorizationException noSession() {
            return new AuthorizationException("not signed in", null);
        }

        @Override public void getUserProfile(RequestCallback<UserInfo, AuthorizationException> cb) {
            if (cb != null) cb.onError("not signed in", noSession());
        }

        @Override public void authorizedRequest(Uri uri, Map<String, String> properties, Map<String, String> postParameters,
                RequestMethod method, RequestCallback<JSONObject, AuthorizationException> cb) {
            if (cb != null) cb.onError("not signed in", noSession());
        }

        @Override public void refreshToken(RequestCallback<Tokens, AuthorizationException> cb) {
            if (cb != null) cb.onError("not signed in", noSession());
        }

        @Override public void revokeToken(String type, RequestCallback<Boolean, AuthorizationException> cb) {
            if (cb != null) cb.onSuccess(true);
        }

        @Override public void introspectToken(String token, String type, RequestCallback<IntrospectInfo, AuthorizationException> cb) {
            if (cb != null) cb.onError("not signed in", noSession());
        }

        @Override public void clear() { }
    }
}
