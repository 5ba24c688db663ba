/*
 * Builds a readable label for a SearchQuery from its real estate types and transfer types, loading
 * text through a StringResourceLoader. getSearchQueryLabel branches on how many types are selected
 * and on the world of the first one. Selections with several types or none, and the catch-all
 * types LIVING_ALL and COMMERCIAL_ALL, go to getRealEstateTypedLabelForTypeAll. That method picks
 * a label first by a single transfer type, then by world. isShort only affects those catch-all
 * labels.
 */
package at.is24.mobile.domain.search.util

import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.domain.search.attribute.TransferType

public object SearchQueryHelper {

    @Suppress("MagicNumber")
    public fun getSearchQueryLabel(
        resources: StringResourceLoader,
        searchQuery: SearchQuery,
        isShort: Boolean,
    ): String {
        // Null when no type is selected.
        val firstRealEstateType = searchQuery.realEstateTypes.firstOrNull()

        // Example: {APARTMENT, HOUSE} has size 2 and takes this branch, as does an empty set.
        return if (searchQuery.realEstateTypes.size > 1 || firstRealEstateType == null) {
            // Takes the world from the query's criteria first and falls back to deriving it from
            // the types; if both give null, the generic all-types label is used.
            val world = SearchWorld.fromCriterias(searchQuery) ?: SearchWorld.fromRealEstateTypes(searchQuery)
            getRealEstateTypedLabelForTypeAll(resources, searchQuery.transferTypes, world, isShort)
        } else if (SearchWorld.RESIDENTIAL == firstRealEstateType.world) {
            // Handles a single residential type. Any other type is formatted into the buy text
            // when BUY is among the transfer types, and into the rent text otherwise, including
            // when the set is empty.
            when (searchQuery.realEstateTypes.first()) {
                // Forces RESIDENTIAL instead of deriving the world.
                RealEstateType.LIVING_ALL -> getRealEstateTypedLabelForTypeAll(resources, searchQuery.transferTypes, SearchWorld.RESIDENTIAL, isShort)
                // Uses a fixed label whatever the transfer types are.
                RealEstateType.TEMPORARY_LIVING -> resources.getString(R.string.sc_marketing_rent_temporary)
                else -> resources.getString(
                    if (TransferType.BUY in searchQuery.transferTypes) R.string.sc_marketing_buy else R.string.sc_marketing_rent,
                    resources.getString(searchQuery.realEstateTypes.first().resId),
                )
            }
        } else if (SearchWorld.COMMERCIAL == firstRealEstateType.world) {
            // Handles a single commercial type. Types other than COMMERCIAL_ALL use the
            // buy-leasehold text only when BUY_LEASEHOLD is present, and the rent-lease text
            // otherwise.
            when (searchQuery.realEstateTypes.first()) {
                RealEstateType.COMMERCIAL_ALL -> getRealEstateTypedLabelForTypeAll(
                    resources,
                    searchQuery.transferTypes,
                    SearchWorld.COMMERCIAL,
                    isShort,
                )
                else -> resources.getString(
                    if (TransferType.BUY_LEASEHOLD in searchQuery.transferTypes) R.string.sc_marketing_buy_leasehold else R.string.sc_marketing_rent_lease,
                    resources.getString(searchQuery.realEstateTypes.first().resId),
                )
            }
        } else {
            // A type from any other world shows only its own name, ignoring transfer types.
            resources.getString(firstRealEstateType.resId)
        }
    }

    /**
     * Returns a label for a search that covers all types.
     */
    public fun getRealEstateTypedLabelForTypeAll(
        resources: StringResourceLoader,
        searchMarketingTypes: Set<TransferType>,
        world: SearchWorld?,
        isShort: Boolean,
    ): String {
        // singleOrNull gives null for an empty set or a set of two or more, so {BUY, RENT} falls
        // through to the world-based label.
        return when (searchMarketingTypes.singleOrNull()) {
            // isShort chooses the short title text over the full text.
            TransferType.BUY -> resources.getString(if (isShort) R.string.search_title_all_living_buy else R.string.sc_all_buy)
            TransferType.RENT -> resources.getString(if (isShort) R.string.search_title_all_living_rent else R.string.sc_all_rent)
            TransferType.BUY_LEASEHOLD -> resources.getString(if (isShort) R.string.search_title_all_commercial_buy else R.string.sc_all_commercial_buy_leasehold_full)
            TransferType.RENT_LEASE -> resources.getString(if (isShort) R.string.search_title_all_commercial_rent else R.string.sc_all_commercial_rent_lease_full)
            else -> {
                // A null world or any other world gives the generic all-types label.
                when (world) {
                    SearchWorld.RESIDENTIAL -> resources.getString(R.string.search_title_all_living)
                    SearchWorld.COMMERCIAL -> resources.getString(R.string.search_title_all_commercial)
                    else -> resources.getString(R.string.realestate_type_all)
                }
            }
        }
    }
}
