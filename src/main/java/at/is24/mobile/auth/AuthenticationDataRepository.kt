package at.is24.mobile.auth

import at.is24.mobile.auth.okta.OktaAuthenticationClient
import at.is24.mobile.log.Logger
import java.io.IOException
import java.util.NoSuchElementException
import retrofit2.HttpException

/**
 * Simple class for querying the *current* authentication data. It can return the data itself or
 * one of possible error conditions:
 *
 *  - [AuthenticationDataResult.NotLoggedIn] - if there is no authentication data available (user not logged in)
 *  - [AuthenticationDataResult.Error] - on network problems or any other failure while loading the authentication data.
 */
class AuthenticationDataRepository(
  val client: OktaAuthenticationClient,
  val authenticationDataListener: AuthenticationDataListener,
) {

  suspend fun currentAuthenticationData(): AuthenticationDataResult {
    return try {
      var result = client.loadAuthenticationData()
      // If the refresh fails, the expired data is still returned as Success, so callers can check
      // isExpired again.
      if (result.isExpired) {
        result = tryRefreshingAuthenticationData(result)
      }
      AuthenticationDataResult.Success(result)
    } catch (e: IOException) {
      Logger.w(e)
      AuthenticationDataResult.Error(e)
    } catch (e: NoSuchElementException) {
      // Missing stored data surfaces as NoSuchElementException and means not logged in, not a
      // failure.
      Logger.w("no authentication data available")
      AuthenticationDataResult.NotLoggedIn
    } catch (e: Exception) {
      // The wrapper only adds context to the log. Error keeps the original exception.
      IllegalStateException("Cannot load authentication data", e).also(Logger::e)
      AuthenticationDataResult.Error(e)
    }
  }

  /**
   * Only HttpException is absorbed here. IOException and other exceptions propagate, so the
   * catches in currentAuthenticationData map them.
   */
  suspend fun tryRefreshingAuthenticationData(result: AuthenticationData): AuthenticationData {
    return try {
      Logger.i("Token is expired -> trying to refresh")
      client.refreshAuthenticationDataSuspend()
    } catch (e: HttpException) {
      // A failed refresh request keeps the expired data
      result
    }
  }

  sealed class AuthenticationDataResult {
    data class Success(val authenticationData: AuthenticationData) : AuthenticationDataResult()

    /**
     * When there was no authentication data persisted
     */
    data object NotLoggedIn : AuthenticationDataResult()

    /**
     * On network errors and any other failure while loading the authentication data
     */
    data class Error(val exception: Exception) : AuthenticationDataResult()
  }
}
