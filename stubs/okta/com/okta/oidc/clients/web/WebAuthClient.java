// Stand-in for the OIDC sign-in client library (com.okta.oidc, not served by Maven Central); called members only.
package com.okta.oidc.clients.web;

import android.app.Activity;
import android.content.Intent;
import com.okta.oidc.AuthenticationPayload;
import com.okta.oidc.AuthorizationStatus;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.ResultCallback;
import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.storage.security.EncryptionManager;
import com.okta.oidc.util.AuthorizationException;

public interface WebAuthClient {
    void signIn(Activity activity, AuthenticationPayload payload);

    void signOut(Activity activity, RequestCallback<Integer, AuthorizationException> callback);

    void signOut(Activity activity, int flags, RequestCallback<Integer, AuthorizationException> callback);

    void signOutOfOkta(Activity activity);

    void registerCallback(ResultCallback<AuthorizationStatus, AuthorizationException> callback, Activity activity);

    boolean isInProgress();

    void unregisterCallback();

    void cancel();

    SessionClient getSessionClient();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void migrateTo(EncryptionManager encryptionManager) throws AuthorizationException;
}
