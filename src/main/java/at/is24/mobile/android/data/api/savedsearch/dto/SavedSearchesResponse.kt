/*
 * Moshi response that reads the list of saved searches from the JSON key "fulfillments".
 */
package at.is24.mobile.android.data.api.savedsearch.dto

import com.squareup.moshi.Json

data class SavedSearchesResponse(
    @Json(name = "fulfillments")
    val fulfillments: List<SavedSearchDto>,
)
