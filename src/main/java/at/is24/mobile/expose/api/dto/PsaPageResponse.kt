/*
 * Holds one page of search hits with its paging counts. A missing key falls back to the default
 * given here, so an absent page becomes 0 while an absent numberOfPages stays null.
 */
package at.is24.mobile.expose.api.dto

import androidx.annotation.Keep
import at.is24.mobile.networking.api.adapter.SkipNullUseDefaultValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@SkipNullUseDefaultValue
@JsonClass(generateAdapter = true)
@Keep data class PsaPageResponse(
    @Json(name = "totalHits") val totalHits: Int = 0,
    @Json(name = "numberOfPages") val numberOfPages: Int? = null,
    @Json(name = "page") val page: Int? = 0,
    @Json(name = "hits") val hits: List<ExposeV3Response>? = null,
)
