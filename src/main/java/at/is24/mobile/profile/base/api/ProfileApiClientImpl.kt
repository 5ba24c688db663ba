/*
 * Wraps the profile API so callers work with UserProfile instead of wire types. Each call logs a
 * failure and rethrows the exception that apiExceptionConverter builds from the message and the
 * original throwable. An update maps the profile into a request, sends it, and merges the server's
 * answer into the submitted profile.
 */
package at.is24.mobile.profile.base.api

import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.user.Gender
import at.is24.mobile.user.UserProfile
import java.util.concurrent.CancellationException

internal class ProfileApiClientImpl(
  private val api: ProfileApi,
  private val apiExceptionConverter: ApiExceptionConverter,
) : ProfileApiClient {

  override suspend fun getCurrentProfileDataForLoggedInUser(): UserProfile {
    val errorMessage = "could not fetch current profile"
    val apiData = try { api.getProfileData() } catch (e: Throwable) {
      Logger.e(Throwable(e), errorMessage)
      throw apiExceptionConverter.convert(errorMessage, e)
    }
    return apiData.toUserProfile()
  }

  override suspend fun updateProfileData(profile: UserProfile): UserProfile {
    val profileData = ProfileDataRequest(
      billingCity = profile.billingCity,
      billingPostalCode = profile.billingPostalCode,
      billingStreet = profile.billingStreet,
      salutation = when (profile.salutation) {
        // Salutation is sent as a German form of address, and any non-null value other than MALE
        // or FEMALE becomes "Divers".
        null -> null
        Gender.MALE -> "Herr"
        Gender.FEMALE -> "Frau"
        else -> "Divers"
      },
      firstName = profile.firstName,
      lastName = profile.lastName,
      phone = profile.phone,
      oneClickRequestEnabled = profile.oneClickRequestEnabled,
      isHomeowner = profile.isHomeowner,
      contactMessage = profile.contactMessage,
    )
    val errorMessage = "could not update profile data with $profileData"
    val apiData = try { api.updateProfileData(profileData) } catch (e: Throwable) {
      // Cancellations are not logged, but still converted like any other failure.
      if (e !is CancellationException) {
        Logger.e(Throwable(e), errorMessage)
      }
      throw apiExceptionConverter.convert(errorMessage, e)
    }
    val updatedProfileData = apiData.toUserProfile()
    // The submitted profile is the receiver, and mergeWith decides how its fields combine with the
    // server's answer.
    return profile.mergeWith(updatedProfileData)
  }
}
