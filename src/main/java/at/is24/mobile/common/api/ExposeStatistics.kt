/*
 * Holds counters for one expose as decoded by Moshi, mapping each JSON field name onto a property.
 */
package at.is24.mobile.common.api

import com.squareup.moshi.Json

/**
 * Each count is nullable and defaults to 0 when absent, and the JSON field saves maps to
 * timesSaved.
 */
data class ExposeStatistics (
    @Json(name = "companyClickouts")
    val companyClickouts: Int? = 0,
    @Json(name = "contactRequests")
    val contactRequests: Int? = 0,
    @Json(name = "exposeViews")
    val exposeViews: Int? = 0,
    @Json(name = "fulfillments")
    val fulfillments: Int? = 0,
    @Json(name = "phoneButtonClicks")
    val phoneButtonClicks: Int? = 0,
    @Json(name = "phoneRevealClicks")
    val phoneRevealClicks: Int? = 0,
    @Json(name = "resultlistViews")
    val resultlistViews: Int? = 0,
    @Json(name = "saves")
    val timesSaved: Int? = 0,
    @Json(name = "homeowners")
    val homeowners: Int? = 0
)
