/*
 * Turns Okta session tokens into AuthenticationData and builds a single-sign-on URL that carries
 * the current access token. loadAuthenticationData reads stored tokens synchronously.
 * refreshAuthenticationDataSuspend wraps the callback-based refreshToken in a coroutine, and
 * refreshAuthenticationData and authenticationUrlWithRedirect block the calling thread on it.
 * Every path converts tokens through the private toAuthenticationData, which turns a missing
 * access or refresh token into AuthorizationException.
 */
package at.is24.mobile.auth.okta

import at.is24.mobile.auth.AuthenticationData
import at.is24.mobile.log.Logger
import com.okta.oidc.RequestCallback
import com.okta.oidc.Tokens
import com.okta.oidc.clients.sessions.SessionClient
import com.okta.oidc.util.AuthorizationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

public class OktaAuthenticationClient(val sessionClient: SessionClient) {
    /**
     * HttpUrl is immutable, so newBuilder in authenticationUrlWithRedirect works on a copy and
     * this base stays the same for every call.
     */
    val sessionRedirectUrl: HttpUrl = "https://sso.portal.example/sso/oauth2/loginuser".toHttpUrl()

    public fun loadAuthenticationData(): AuthenticationData =
        try {
            // Both no tokens and a failed conversion end as NoSuchElementException, the only type
            // authenticationUrlWithRedirect catches before it falls back to a refresh.
            sessionClient.tokens?.toAuthenticationData()
                ?: throw NoSuchElementException("could not get tokens from SessionClient")
        } catch (e: AuthorizationException) {
            Logger.w(e, "could not fetch tokens from SessionClient")
            throw NoSuchElementException("could not get token from SessionClient${e.message}")
        }

    public suspend fun refreshAuthenticationDataSuspend(): AuthenticationData {
        Logger.d("refreshing authentication data")
        // No cancellation handler is registered, so cancelling the caller does not stop
        // refreshToken, and a later resume on the cancelled continuation is ignored.
        return suspendCancellableCoroutine { continuation ->
            sessionClient.refreshToken(
                object : RequestCallback<Tokens, AuthorizationException> {
                    override fun onSuccess(result: Tokens) {
                        Logger.d("got token")
                        continuation.resume(result.toAuthenticationData())
                    }

                    override fun onError(error: String?, exception: AuthorizationException) {
                        val errorMessage = "could not refresh okta auth token: ${error ?: ""}"
                        Logger.e(exception, errorMessage)
                        // The caller gets the AuthorizationException itself, not a
                        // NoSuchElementException, so it passes through
                        // authenticationUrlWithRedirect uncaught.
                        continuation.resumeWithException(exception)
                    }
                },
            )
        }
    }

    /** Blocking form of [refreshAuthenticationDataSuspend], for callers on OkHttp's threads. */
    public fun refreshAuthenticationData(): AuthenticationData =
        runBlocking(EmptyCoroutineContext) { refreshAuthenticationDataSuspend() }

    public fun authenticationUrlWithRedirect(redirectUrl: String): String {
        val urlBuilder = sessionRedirectUrl.newBuilder()
        val authenticationToken = try {
            loadAuthenticationData().accessToken
        } catch (e: NoSuchElementException) {
            // runBlocking parks the current thread until the refresh callback resumes the
            // coroutine or fails it.
            runBlocking(EmptyCoroutineContext) { refreshAuthenticationDataSuspend() }.accessToken
        }
        urlBuilder.addQueryParameter("token", authenticationToken)
        // addQueryParameter percent-encodes the redirect, so a return URL that has its own query
        // survives as one parameter value.
        urlBuilder.addQueryParameter("sso_return", redirectUrl)
        return urlBuilder.build().toString()
    }

    @Throws(AuthorizationException::class)
    private fun Tokens.toAuthenticationData(): AuthenticationData =
        try {
            // The !! operators turn a missing token into NullPointerException, which the catch
            // rewraps as the AuthorizationException that loadAuthenticationData handles.
            AuthenticationData.createRelativeExpiryTime(
                accessToken = accessToken!!,
                refreshToken = refreshToken!!,
                expiresInSeconds = expiresIn,
                nowMillis = System.currentTimeMillis(),
            )
        } catch (e: NullPointerException) {
            throw AuthorizationException("Could not fetch tokens, something is null", e)
        }
}
