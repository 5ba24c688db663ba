/*
 * Models each kind of entry a result list can hold as one sealed hierarchy: promoted top
 * properties, ordinary listings, positioned ads and agent promotion cards. Every subtype passes a
 * key to the base class taken from its own identity: the link, the listing id, the ad index as
 * text, or the cwid.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import at.is24.android.advertisements.models.PositionedAdModel
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.expose.Listing
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance
import at.is24.mobile.resultlist.aquiseboost.SpecializationType
import kotlinx.collections.immutable.ImmutableList

/**
 * The key is fixed at construction and is not used by the data classes' equals, which compare only
 * their own constructor properties.
 */
public sealed class ResultListItem(public val key: String) {
    public data class TopProperty(
        val title: String,
        val link: String,
        val companyName: String,
        val reportingKey: String,
        val pictures: ImmutableList<Any?>,
        val exposeId: String?,
        val realtorLogo: String?,
        val useType: String,
    ) : ResultListItem(link) {
        /**
         * Built once at construction. For example, reportingKey "r1", useType "RENT" and link "/x"
         * give "r1-rent-/x".
         */
        val fullTrackingString: String = "$reportingKey-${useType.lowercase()}-$link"

        public companion object {}
    }

    public data class ListingItem(
        val listing: Listing,
        val state: ExposeState,
        val contactFeatureAllowance: ContactFeatureAllowance,
    ) : ResultListItem(listing.id.value)

    public data class AdItem(
        val adIndex: Int,
        val adModel: PositionedAdModel,
    ) : ResultListItem(adIndex.toString())

    public data class AquiseBoost(
        val logoImageUrl: String?,
        val companyName: String,
        val cwid: String,
        val profileImageUrl: String,
        val profilePageUrl: String,
        val specializationType: SpecializationType,
    ) : ResultListItem(cwid) {
        public companion object {}
    }
}
