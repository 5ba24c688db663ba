/*
 * Fills the WebAuthClient slot without doing any web sign-in. Sign-in, both sign-out overloads,
 * callback registration, progress checks, cancellation and activity-result handling all throw
 * IllegalStateException. Only getSessionClient returns, and its session client throws in turn.
 * OktaLogoutUseCase calls signOut, so with this client that call throws before its callback can
 * run.
 */
package at.is24.mobile.auth.okta

import android.app.Activity
import android.content.Intent
import com.okta.oidc.AuthenticationPayload
import com.okta.oidc.AuthorizationStatus
import com.okta.oidc.RequestCallback
import com.okta.oidc.ResultCallback
import com.okta.oidc.clients.sessions.SessionClient
import com.okta.oidc.clients.web.WebAuthClient
import com.okta.oidc.storage.security.EncryptionManager
import com.okta.oidc.util.AuthorizationException

/**
 * Placeholder client; every operation except getSessionClient throws.
 */
internal class DummyNoopWebAuthClient() : WebAuthClient {
    /**
     * No browser flow is started and no result ever reaches a registered callback.
     */
    override fun signIn(activity: Activity, authenticationPayload: AuthenticationPayload?) {
        throw IllegalStateException("Not implemented")
    }

    override fun signOut(activity: Activity, callback: RequestCallback<Int, AuthorizationException>?) {
        throw IllegalStateException("Not implemented")
    }

    /**
     * Throws the same way as the other overload, whatever idpCount is.
     */
    override fun signOut(activity: Activity, idpCount: Int, callback: RequestCallback<Int, AuthorizationException>?) {
        throw IllegalStateException("Not implemented")
    }

    override fun signOutOfOkta(activity: Activity) {
        throw IllegalStateException("Not implemented")
    }

    override fun registerCallback(callback: ResultCallback<AuthorizationStatus, AuthorizationException>?, activity: Activity?) {
        throw IllegalStateException("Not implemented")
    }

    /**
     * Throws rather than answering false, so even a progress check fails.
     */
    override fun isInProgress(): Boolean {
        throw IllegalStateException("Not implemented")
    }

    override fun unregisterCallback() {
        throw IllegalStateException("Not implemented")
    }

    override fun cancel() {
        throw IllegalStateException("Not implemented")
    }

    /**
     * Creates a new DummyNoopSessionClient on each call and keeps no instance, so two calls give
     * two distinct objects.
     */
    override fun getSessionClient(): SessionClient =
        DummyNoopSessionClient()

    /**
     * Throws for any requestCode, so results routed here are not consumed.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        throw IllegalStateException("Not implemented")
    }

    override fun migrateTo(encryptionManager: EncryptionManager?) {
        throw IllegalStateException("Not implemented")
    }
}
