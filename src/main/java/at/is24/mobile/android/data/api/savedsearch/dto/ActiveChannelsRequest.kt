/*
 * Moshi request body that sends a set of channels, so duplicates drop out.
 */
package at.is24.mobile.android.data.api.savedsearch.dto

import at.is24.mobile.domain.search.Channel
import com.squareup.moshi.Json

data class ActiveChannelsRequest(
    @Json(name = "channels")
    val channels: Set<Channel>,
)
