// Stand-in for the OIDC sign-in client library (com.okta.oidc, not served by Maven Central); called members only.
package com.okta.oidc.clients.sessions;

import android.net.Uri;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.net.ConnectionParameters.RequestMethod;
import com.okta.oidc.net.response.IntrospectInfo;
import com.okta.oidc.net.response.UserInfo;
import com.okta.oidc.storage.security.EncryptionManager;
import com.okta.oidc.util.AuthorizationException;
import java.util.Map;
import org.json.JSONObject;

public interface SessionClient {
    boolean isAuthenticated();

    Tokens getTokens() throws AuthorizationException;

    void getUserProfile(RequestCallback<UserInfo, AuthorizationException> callback);

    void authorizedRequest(Uri uri, Map<String, String> properties, Map<String, String> postParameters,
            RequestMethod method, RequestCallback<JSONObject, AuthorizationException> callback);

    void refreshToken(RequestCallback<Tokens, AuthorizationException> callback);

    void revokeToken(String type, RequestCallback<Boolean, AuthorizationException> callback);

    void introspectToken(String token, String type, RequestCallback<IntrospectInfo, AuthorizationException> callback);

    void clear();

    void cancel();

    void migrateTo(EncryptionManager encryptionManager) throws AuthorizationException;
}
