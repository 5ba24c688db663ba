/*
 * Intercepts each OkHttp request and attaches an Authorization header based on the stored session.
 * intercept first asks the repository for the current authentication data. With no login, it falls
 * back to a device-id JWT from the push service, or sends the request unchanged. With a session,
 * it sends a Bearer token. On a 401, it refreshes once through the repository's client and
 * retries, and logs the user out when the refresh fails with a caught error.
 */
package at.is24.mobile.auth

import at.is24.mobile.auth.AuthenticationDataRepository.AuthenticationDataResult.Error
import at.is24.mobile.auth.AuthenticationDataRepository.AuthenticationDataResult.NotLoggedIn
import at.is24.mobile.auth.AuthenticationDataRepository.AuthenticationDataResult.Success
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.log.Logger
import com.okta.oidc.util.AuthorizationException
import java.util.NoSuchElementException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response
import retrofit2.HttpException

@Suppress("BlockingMethodInNonBlockingContext")
class AuthenticationInterceptor(
  val authenticationDataRepository: AuthenticationDataRepository,
  val pushRegistrationService: PushRegistrationService,
  ) : Interceptor {

  override fun intercept(chain: Chain): Response {
    // runBlocking bridges to the suspending repository because OkHttp calls intercept
    // synchronously. An Error result rethrows its exception out of intercept, so the call fails
    // instead of proceeding without a token.
    val localAuthData = runBlocking(Dispatchers.IO) {
      when (val authDataResult = authenticationDataRepository.currentAuthenticationData()) {
        is Error                -> throw authDataResult.exception
        is Success              -> authDataResult.authenticationData
        is NotLoggedIn          -> null
      }
    }

    val originalRequest = chain.request()
    val urlString = originalRequest.url

    if (localAuthData == null) {
      val pushServiceDeviceIdJwt = runBlocking(Dispatchers.IO) {
        return@runBlocking try {
          // The fallback lookup is capped at 5000 ms. A timeout yields null just like a caught
          // exception, and the request then goes out with no Authorization header.
          withTimeoutOrNull(5000L) {
            pushRegistrationService.pushServiceDeviceIdJwt()
          }
        } catch (e: Exception) {
          Logger.facade.e(e, "Could not fetch pushServiceDeviceIdJwt to use as a fallback authorization")
          null
        }
      }
      // Only the JWT's length is logged, or null when none was obtained.
      Logger.facade.w("Request proceeded without authorization: $urlString but JOT: ${pushServiceDeviceIdJwt?.length}")
      return if (pushServiceDeviceIdJwt != null) {
        chain.proceed(
          originalRequest.newBuilder()
            .addHeader("Authorization", "is24DeviceIdJwt $pushServiceDeviceIdJwt")
            .build()
        )
      } else {
        chain.proceed(originalRequest)
      }
    }

    val response = proceedWithAuthorisation(chain, localAuthData)

    // Only a 401 triggers a refresh, and only one retry is made. The retried response is returned
    // as is, even if it is another 401.
    if (response.code == 401) {
      Logger.facade.i("should refresh token after $urlString")
      try {
        // The first 401 response is dropped for a retry, so its body is closed once the refresh
        // succeeds; if the refresh fails, that same unclosed response is returned.
        val refreshedAuthData = authenticationDataRepository.client.refreshAuthenticationData()
        response.body?.close()
        proceedWithAuthorisation(chain, refreshedAuthData).also {
          return it
        }
      } catch (exception: HttpException) {
        // Only HTTP errors of 400 or above log out. For every caught failure, control falls
        // through and the original 401 response is returned.
        if (exception.code() >= 400) {
          triggerLogout()
        }
      } catch (exception: NoSuchElementException) {
        Logger.facade.w("no authentication data available from refreshAuthenticationData()")
        triggerLogout()
      } catch (exception: AuthorizationException) {
        Logger.facade.e(exception, "Okta threw an exception while refreshing the token")
        triggerLogout()
      }
    }

    return response
  }

  private fun refreshToken(chain: Chain): Response {
    val response: Response
    val authClient = authenticationDataRepository.client
    val refreshedAuthData = authClient.refreshAuthenticationData()

    response = proceedWithAuthorisation(chain, refreshedAuthData)
    return response
  }

  fun triggerLogout() {
    Logger.facade.w("user was logged out automatically")
    authenticationDataRepository.client.sessionClient.clear()
    authenticationDataRepository.authenticationDataListener.logOut()
  }

  /**
   * The header is added to a fresh copy of chain.request(), so the retry starts from the
   * intercepted request rather than the earlier Bearer-tagged copy.
   */
  fun proceedWithAuthorisation(chain: Chain, localAuthData: AuthenticationData): Response =
    chain.request().newBuilder()
      .addHeader("Authorization", "Bearer ${localAuthData.accessToken}")
      .build()
      .let(chain::proceed)
}
