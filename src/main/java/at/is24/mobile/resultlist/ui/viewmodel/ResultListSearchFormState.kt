/*
 * Builds the result list's quick filter chips and sorting label from a search query.
 * fromSearchQuery resolves the sorting label once and hands it to filterChips. Each chip is titled
 * by its formatted value or a generic string, and is selected when that part of the query is set.
 * The last chip sums the changed filters into its badge. No state is kept between calls beyond the
 * constant rent types.
 */
package at.is24.mobile.resultlist.ui.viewmodel

import at.is24.android.R
import at.is24.mobile.common.format.AreaRangeStringFormatter
import at.is24.mobile.common.format.RangeStringFormatter
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.TransferType
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.domain.search.criteria.Sorting
import at.is24.mobile.resultlist.ui.composables.FilterChipData
import at.is24.mobile.resultlist.ui.composables.FilterChipDataType
import at.is24.mobile.resultlist.ui.composables.InlineSearchFormState
import at.is24.mobile.search.logic.format.WhatTypeFormatter
import at.is24.mobile.searchform.logic.supportsCriteria
import kotlinx.collections.immutable.toImmutableList

/**
 * The inline search form's state for a query: the quick filter chips and the sorting label.
 */
object ResultListSearchFormState {

    /**
     * Any of these in the query's transfer types counts as rent when the rent and buy chips are
     * chosen.
     */
    private val rentTypes = arrayOf(TransferType.RENT, TransferType.RENT_LEASE, TransferType.TEMPORARY_RENT)

    /**
     * The same label titles the sorting chip and fills sortingLabel; a sorting equal to
     * Sorting.DEFAULT leaves the sorting chip unselected.
     */
    fun fromSearchQuery(query: SearchQuery, resources: StringResourceLoader): InlineSearchFormState {
        val sortingLabel = resources.getString(query.sorting.resId)
        return InlineSearchFormState(
            chips = filterChips(query, resources, sortingLabel, query.sorting == Sorting.DEFAULT).toImmutableList(),
            sortingLabel = sortingLabel,
        )
    }

    // Chips in a fixed order: estate type, rent, buy, price, area, rooms when supported, sorting,
    // then all filters.
    private fun filterChips(
        query: SearchQuery,
        resources: StringResourceLoader,
        sortTitle: String,
        isDefaultSorting: Boolean,
    ): List<FilterChipData> {
        val chips = mutableListOf<FilterChipData>()
        val realEstateTypes = query.realEstateTypes
        // Empty types or any LIVING_ALL entry give the generic title and an unselected chip;
        // otherwise the types and detail types are formatted into the title.
        val isEstateTypeShaky =
            realEstateTypes.isEmpty() || realEstateTypes.any { realEstateType -> realEstateType == RealEstateType.LIVING_ALL }
        val estateTypeTitle =
            if (isEstateTypeShaky) {
                resources.getString(R.string.resultlist_quick_filter_estate_type_title)
            } else {
                WhatTypeFormatter().formatRealEstateType(realEstateTypes, query.realEstateDetailTypes(), resources)
            }
        chips.add(FilterChipData(isSelected = !isEstateTypeShaky, title = estateTypeTitle, type = FilterChipDataType.RealEstateType))
        val transferTypes = query.transferTypes
        val hasRentType = rentTypes.any { it in transferTypes }
        // The rent chip is hidden only when hasBuySet holds and hasBuyAndRent does not. It is
        // selected when a rent type is present and buy is not set, so with buy also set it shows
        // unselected.
        if (!(query.hasBuySet() && !query.hasBuyAndRent())) {
            val rentIsSet = hasRentType && !query.hasBuySet()
            chips.add(
                FilterChipData(rentIsSet, resources.getString(R.string.resultlist_quick_filter_rent_title), FilterChipDataType.TransferType(false)),
            )
        }
        // The buy chip shows when no rent type is present or hasBuyAndRent holds, and is selected
        // for buy with no rent type. A query with neither shows both chips, unselected.
        if (!hasRentType || query.hasBuyAndRent()) {
            val buyIsSet = query.hasBuySet() && !hasRentType
            chips.add(
                FilterChipData(buyIsSet, resources.getString(R.string.resultlist_quick_filter_buy_title), FilterChipDataType.TransferType(true)),
            )
        }
        // A set PRICE_SQM_FLAG switches the price title to the euro per square metre format.
        val priceFormatter: RangeStringFormatter = if (query.has(SearchCriteria.PRICE_SQM_FLAG)) {
            AreaRangeStringFormatter.INSTANCE_EURO_PER_SQM
        } else {
            AreaRangeStringFormatter.INSTANCE_EURO
        }
        val priceRange = query.priceRange
        // A null range falls back to the generic price title and an unselected chip; the area and
        // rooms chips follow the same rule.
        val priceTitle = priceRange?.let { priceFormatter.format(it, resources.resources) }
            ?: resources.getString(R.string.resultlist_quick_filter_price_title)
        chips.add(FilterChipData(priceRange != null, priceTitle, FilterChipDataType.Price))
        val areaRange = query.areaRange
        val areaTitle = areaRange?.let { AreaRangeStringFormatter.INSTANCE.format(it, resources.resources) }
            ?: resources.getString(R.string.resultlist_quick_filter_area_title)
        chips.add(FilterChipData(areaRange != null, areaTitle, FilterChipDataType.Area))
        if (query.supportsCriteria(SearchCriteria.ROOMS_RANGE)) {
            val roomsRange = query.roomsRange
            val roomTitle = roomsRange?.let { AreaRangeStringFormatter.INSTANCE_ROOMS.format(it, resources.resources) }
                ?: resources.getString(R.string.resultlist_quick_filter_rooms_title)
            chips.add(FilterChipData(roomsRange != null, roomTitle, FilterChipDataType.Rooms))
        }
        // The sorting chip counts as filtered when the sorting is not the default.
        chips.add(
            FilterChipData(
                isSelected = !isDefaultSorting,
                title = sortTitle,
                type = FilterChipDataType.Sorting,
                iconStartResId = R.drawable.resultlist_ic_sort,
            ),
        )
        // Counts 1 unless buy and rent are both set.
        val transferTypeNumber = if (!query.hasBuyAndRent()) 1 else 0
        // Only specific types count: two specific types plus LIVING_ALL give 2.
        val estateTypeOnlyNumber = realEstateTypes.count { realEstateType ->
            realEstateType != RealEstateType.LIVING_ALL && realEstateType != RealEstateType.COMMERCIAL_ALL
        }
        // Counts each remaining SearchCriteria entry that query.has reports, skipping the six
        // listed.
        val number = SearchCriteria.entries.filter { criteria ->
            criteria !in arrayOf(
                SearchCriteria.LOCATIONS,
                SearchCriteria.RADIUS,
                SearchCriteria.REALESTATE_TYPE,
                SearchCriteria.PRICE_SQM_FLAG,
                SearchCriteria.REALTOR_ID,
                SearchCriteria.EMPTY,
            )
        }.count { criteria -> query.has(criteria) }
        // Example: 1 for transfer, 2 specific types and 3 other criteria give 6, so the chip is
        // selected with badge "6"; the badge is set even at 0.
        val numberOfChangedFilters = transferTypeNumber + estateTypeOnlyNumber + number
        chips.add(
            FilterChipData(
                isSelected = numberOfChangedFilters > 0,
                title = resources.getString(R.string.resultlist_quick_filter_all_filters_title),
                type = FilterChipDataType.All,
                iconStartResId = R.drawable.brand_ic_settings,
                badgeLabel = numberOfChangedFilters.toString(),
            ),
        )
        // Insertion order is the order the chips appear on screen; fromSearchQuery makes the list
        // immutable.
        return chips
    }
}
