/*
 * Takes the place of an Okta SessionClient but does no session work: every member throws
 * IllegalStateException with the same message, and it never answers, calls back or touches stored
 * tokens. DummyNoopWebAuthClient returns a new instance from getSessionClient, so code holding
 * that web client gets a session object that fails on first use.
 */
package at.is24.mobile.auth.okta

import android.net.Uri
import com.okta.oidc.RequestCallback
import com.okta.oidc.Tokens
import com.okta.oidc.clients.sessions.SessionClient
import com.okta.oidc.net.ConnectionParameters.RequestMethod
import com.okta.oidc.net.response.IntrospectInfo
import com.okta.oidc.net.response.UserInfo
import com.okta.oidc.storage.security.EncryptionManager
import com.okta.oidc.util.AuthorizationException
import org.json.JSONObject

/**
 * Session client whose operations are not implemented; every call throws.
 */
internal class DummyNoopSessionClient : SessionClient {
    /**
     * Throws rather than returning false, so a caller cannot read the result as signed out.
     */
    override fun isAuthenticated(): Boolean {
        throw IllegalStateException("Not implemented")
    }

    /**
     * Throws before any null can be returned, so OktaAuthenticationClient.loadAuthenticationData
     * never reaches its null branch; that method catches only AuthorizationException, so this
     * IllegalStateException reaches its caller.
     */
    override fun getTokens(): Tokens? {
        throw IllegalStateException("Not implemented")
    }

    override fun getUserProfile(callback: RequestCallback<UserInfo, AuthorizationException>?) {
        throw IllegalStateException("Not implemented")
    }

    /**
     * Throws at once, and the callback is never invoked.
     */
    override fun authorizedRequest(
        uri: Uri,
        properties: Map<String, String>?,
        postParameters: Map<String, String>?,
        method: RequestMethod,
        callback: RequestCallback<JSONObject, AuthorizationException>?,
    ) {
        throw IllegalStateException("Not implemented")
    }

    /**
     * A refresh through this client throws synchronously inside suspendCancellableCoroutine rather
     * than through onError.
     */
    override fun refreshToken(callback: RequestCallback<Tokens, AuthorizationException>?) {
        throw IllegalStateException("Not implemented")
    }

    override fun revokeToken(type: String?, callback: RequestCallback<Boolean, AuthorizationException>?) {
        throw IllegalStateException("Not implemented")
    }

    override fun introspectToken(
        token: String?,
        type: String?,
        callback: RequestCallback<IntrospectInfo, AuthorizationException>?,
    ) {
        throw IllegalStateException("Not implemented")
    }

    /**
     * The logout callback calls clear on both success and error, so with this client it throws
     * there before logOut and onComplete run.
     */
    override fun clear() {
        throw IllegalStateException("Not implemented")
    }

    override fun cancel() {
        throw IllegalStateException("Not implemented")
    }

    override fun migrateTo(encryptionManager: EncryptionManager?) {
        throw IllegalStateException("Not implemented")
    }
}
