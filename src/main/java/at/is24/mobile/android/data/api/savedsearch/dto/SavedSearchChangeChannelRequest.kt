/*
 * Moshi request body that sends channels as a List, so their order and any duplicates go out
 * unchanged.
 */
package at.is24.mobile.android.data.api.savedsearch.dto

import at.is24.mobile.domain.search.Channel
import com.squareup.moshi.Json

data class SavedSearchChangeChannelRequest(
    @Json(name = "channels")
    val channels: List<Channel>,
)
