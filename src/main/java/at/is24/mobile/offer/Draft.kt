/*
 * Holds a draft parsed from JSON, where only id is required, and derives two flags from it.
 */
package at.is24.mobile.offer

import com.squareup.moshi.Json

internal data class Draft(
    @Json(name = "id") val id: String,
    @Json(name = "dateCreated") val dateCreated: String? = null,
    @Json(name = "lastUpdated") val lastUpdated: String? = null,
    @Json(name = "liveUntil") val liveUntil: String? = null,
    @Json(name = "propertyData") val propertyData: PropertyData? = null,
    @Json(name = "liveId") val liveId: String? = null,
    @Json(name = "state") val state: DraftState? = null,
    @Json(name = "subscriptions") val subscriptions: List<Subscription> = emptyList(),
) {
    /**
     * True as soon as a live id is present; state is not consulted.
     */
    val isPublished = liveId != null
    /**
     * A subscription with a null state counts as inactive, and an empty list gives false.
     */
    val hasActiveSubscription = subscriptions.any { it.state?.isActive == true }
}
