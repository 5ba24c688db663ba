/*
 * Calls ShortlistApi and turns failures into exceptions produced by ApiExceptionConverter, each
 * with an operation message. The load and create calls convert any Exception. Delete converts only
 * IOException and reports the HTTP outcome as a Boolean. The Boolean comes from the status code,
 * because a Response return does not throw on error statuses.
 */
package at.is24.mobile.android.api.shortlist

import at.is24.mobile.android.api.shortlist.ShortlistApi.ShortlistEntryDTO
import at.is24.mobile.domain.expose.ShortlistExpose
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.api.ApiExceptionConverter
import java.io.IOException

class ShortlistApiClient(
    private val shortlistApi: ShortlistApi,
    private val converter: ApiExceptionConverter,
) {

    /**
     * The annotation declares ApiException for Java callers.
     */
    @Throws(ApiException::class)
    suspend fun loadShortlistIds(): List<String> {
        try {
            return shortlistApi.getShortlistIds()
        } catch (exception: Exception) {
            throw converter.convert("Cannot load shortlist", exception)
        }
    }

    suspend fun loadShortlist(): List<ShortlistEntryDTO> {
        try {
            return shortlistApi.getCompleteShortlist()
        } catch (exception: Exception) {
            throw converter.convert("Cannot load shortlist", exception)
        }
    }

    @Throws(ApiException::class)
    suspend fun createEntry(expose: ShortlistExpose): String {
        try {
            shortlistApi.saveToShortlist(expose.id)
        } catch (exception: Exception) {
            throw converter.convert("Cannot save favorite to shortlist", exception)
        }
        // Returns the caller's id, not server data, and only when the PATCH did not throw.
        return expose.id
    }

    @Throws(ApiException::class)
    suspend fun deleteEntry(exposeId: String): Boolean {
        try {
            val response = shortlistApi.removeFromShortlist(exposeId)
            // Only exactly 200 counts as success, so a 204 or 404 reply returns false.
            return response.raw().code == 200
        } catch (exception: IOException) {
            throw converter.convert("Cannot delete shortlist entry", exception)
        }
    }
}
