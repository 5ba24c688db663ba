/*
 * Wraps the shortlist endpoints and turns call failures into the converter's exceptions. It also
 * supplies the device-token header that anonymous users need for writes. Reads pass straight
 * through to the API. createEntry and deleteEntry first resolve the header: they send none when a
 * user is logged in and abort when no device token can be had. The token comes from preferences,
 * with the push registration service as a fallback.
 */
package at.is24.mobile.android.data.api.i18n.shortlist

import at.is24.mobile.android.data.api.i18n.shortlist.ShortlistApi.ShortlistEntryDTO
import at.is24.mobile.common.services.PreferencesService
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.domain.expose.ShortlistExpose
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.user.UserDataRepository
import java.io.IOException

class ShortlistApiClient(
    private val shortlistApi: ShortlistApi,
    private val converter: ApiExceptionConverter,
    private val userDataRepository: UserDataRepository,
    private val preferencesService: PreferencesService,
    private val pushRegistrationService: PushRegistrationService
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun loadShortlist(): List<ShortlistEntryDTO> {
        try {
            return shortlistApi.getCompleteShortlist()
        } catch (e: Exception) {
            throw converter.convert("Cannot load shortlist", e)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun loadShortlistIds(): List<String> {
        try {
            return shortlistApi.getShortlistIds()
        } catch (e: Exception) {
            throw converter.convert("Cannot load shortlist", e)
        }
    }

    /**
     * Saves the specified expose to the shortlist.
     *
     * @param expose that should be saved.
     * @return ID of the saved expose.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun createEntry(expose: ShortlistExpose): String {
        // Logged-in users send no header. For anonymous users a missing token throws
        // IllegalStateException before any network call, outside the try, so it is not converted.
        val deviceIdJwtAuthHeader = if (userDataRepository.isUserLoggedIn()) {
            null
        } else {
            deviceIdJwtAuthHeader() ?: throw IllegalStateException(
                "we do not have a valid deviceIdJwt available and user is not logged in -> aborting",
            )
        }
        try {
            shortlistApi.saveToShortlist(expose.id, deviceIdJwtAuthHeader)
        } catch (e: Exception) {
            throw converter.convert("Cannot save favorite to shortlist", e)
        }
        // Returns the ID it was given, because saveToShortlist returns nothing.
        return expose.id
    }

    /**
     * Removes the specified expose from the shortlist.
     *
     * @param exposeId Id of the expose that should be removed from the shortlist.
     * @return true if the server answered with HTTP 200, false otherwise.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun deleteEntry(exposeId: String): Boolean {
        val deviceIdJwtAuthHeader = if (userDataRepository.isUserLoggedIn()) {
            null
        } else {
            deviceIdJwtAuthHeader() ?: throw IllegalStateException(
                "we do not have a valid deviceIdJwt available and user is not logged in -> aborting delete",
            )
        }
        try {
            // Only IOException is converted here. Any status other than exactly 200, such as 204,
            // yields false.
            return shortlistApi.removeFromShortlist(exposeId, deviceIdJwtAuthHeader).raw().code == 200
        } catch (e: IOException) {
            throw converter.convert("Cannot delete shortlist entry", e)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun deviceIdJwtAuthHeader(): String? {
        var deviceIdJwtAuthHeader = preferencesService.is24DeviceIdJwt()
        // Only a missing token triggers the on-the-fly fetch; an empty stored token is kept and
        // rejected below.
        if (deviceIdJwtAuthHeader == null) {
            try {
                Logger.i("no is24DeviceIdJwt in preferences -> trying to get a new one on the fly")
                deviceIdJwtAuthHeader = pushRegistrationService.pushServiceDeviceIdJwt()
            } catch (e: Exception) {
                Logger.e(e, "could not get deviceIdJwt on the fly")
                deviceIdJwtAuthHeader = null
            }
        }
        // An empty token maps to null; otherwise the scheme prefix is added, so abc becomes
        // "is24DeviceIdJwt abc".
        return deviceIdJwtAuthHeader?.takeIf { it.isNotEmpty() }?.let { "is24DeviceIdJwt $it" }
    }
}
