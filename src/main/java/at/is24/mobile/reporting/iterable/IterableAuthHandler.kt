/*
 * Supplies JWTs to the Iterable SDK by calling the token API in one of two ways: with the
 * logged-in user's access token, or with the anonymous email set from outside when no login data
 * is available. onAuthTokenRequested blocks the calling thread on the suspending fetchNewJwtToken.
 * That fetch stores every result in currentAuthToken, including the empty string returned on
 * failure. anonymousEmail must be set before a request for a user who is not logged in, or the
 * token stays empty.
 */
package at.is24.mobile.reporting.iterable

import at.is24.mobile.auth.AuthenticationDataRepository
import at.is24.mobile.auth.AuthenticationDataRepository.AuthenticationDataResult
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.valueOrDefault

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking

import retrofit2.HttpException

class IterableAuthHandler(
    private val api: IterableJwtApi,
    private val authDataRepository: AuthenticationDataRepository,
    private val apiExceptionConverter: ApiExceptionConverter,
) : com.iterable.iterableapi.IterableAuthHandler {

    /**
     * Read only when authentication data is missing or errored; if it is null at that point, the
     * fetch yields "" and logs a warning.
     */
    var anonymousEmail: String? = null
    /**
     * Overwritten by each fetch, successful or not, so it holds "" after any failure; only this
     * class can set it.
     */
    var currentAuthToken: String? = null
        private set

    suspend fun fetchNewJwtToken(): String {
        val errorMessage = "Can not fetch Auth token for Iterable"
        val exceptionsToIgnore = emptyList<Class<out Throwable>>()
        val statusCodesToIgnore = emptyList<Int>()
        // Any thrown failure other than cancellation becomes ApiResult.Failure, so callers get "" instead of an exception.
        val apiResult: ApiResult<String> = try {
            ApiResult.Success(
                when (val authenticationDataResult = authDataRepository.currentAuthenticationData()) {
                    is AuthenticationDataResult.Success -> {
                        // Only the first 10 characters of the access token reach the log.
                        Logger.d("Fetching new JWT Token for SSO Token: ${authenticationDataResult.authenticationData.accessToken.take(10)} ")
                        api.iterableJwtTokenForAuthenticated(
                            authHeader = "Bearer ${authenticationDataResult.authenticationData.accessToken}",
                        )
                    }
                    is AuthenticationDataResult.Error, AuthenticationDataResult.NotLoggedIn -> {
                        if (anonymousEmail != null) {
                            Logger.d("Fetching new JWT Token for $anonymousEmail")
                            api.iterableJwtTokenForAnonymous(
                                IterableJwtApi.AnonymousRequest(
                                    email = anonymousEmail.orEmpty(),
                                ),
                            )
                        } else {
                            Logger.w(IllegalStateException("Anonymous email not set even though user is not authenticated"))
                            ""
                        }
                    }
                },
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working instead of turning it into an empty
            // token.
            throw e
        } catch (e: Throwable) {
            // Report unless the exception type or its HTTP status code is meant to be ignored
            if (exceptionsToIgnore.none { it.isAssignableFrom(e.javaClass) } &&
                (e !is HttpException || statusCodesToIgnore.none { e.code() == it })
            ) {
                Logger.e(Throwable(e), errorMessage)
            }
            ApiResult.Failure(apiExceptionConverter.convert(errorMessage, e))
        }
        val token = apiResult.valueOrDefault("")
        Logger.d("fetchNewJwtToken() - ${token.take(10)}")
        currentAuthToken = token
        return token
    }

    /**
     * runBlocking holds the thread the SDK calls from until the repository lookup and the network
     * request have both finished.
     */
    override fun onAuthTokenRequested(): String = runBlocking {
        fetchNewJwtToken().also {
            Logger.d("onAuthTokenRequested() - ${it.take(10)}")
        }
    }

}
