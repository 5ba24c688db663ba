/*
 * Fetches exposes for a list of IDs in one search API call and returns the results of the
 * response.
 */
package at.is24.mobile.contacted.api

import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId

class ContactedExposeApiClient(val psaSearchApi: PsaSearchApi) {

    suspend fun fetchExposes(exposeIds: List<ExposeId>): List<Expose> {
        // The API takes the IDs as one comma-separated string, so IDs 1 and 2 are sent as "1,2".
        val ids = exposeIds.joinToString(separator = ",") { it.value }
        return psaSearchApi.fetchExposes(exposeIds = ids).results
    }
}
