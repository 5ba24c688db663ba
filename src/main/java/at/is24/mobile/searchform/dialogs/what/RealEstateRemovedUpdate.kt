/*
 * Builds a query update for one real estate type, and the class id picks the variant. Id 0 removes
 * the type, id 1 applies it through withRealEstateType, and other ids add it. The first two
 * variants also drop detail criteria that no longer fit.
 */
package at.is24.mobile.searchform.dialogs.what

import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery

internal class RealEstateRemovedUpdate(
    private val model: WhatSelectionViewModel,
    private val realEstateType: RealEstateType,
    val classId: Int
) : Function1<SearchQuery, SearchQuery> {

    /**
     * Fixes the class id at 0, which is the removal variant.
     */
    constructor(realEstateType: RealEstateType, viewModel: WhatSelectionViewModel) : this(
        model = viewModel,
        realEstateType = realEstateType,
        0
    )

    override fun invoke(searchQuery: SearchQuery): SearchQuery =
        when (classId) {
            // addDefaultRealEstateTypeIfNecessary gets the view model's current world as read when
            // invoke runs.
            0 -> searchQuery.withRealEstateTypes(searchQuery.realEstateTypes - realEstateType)
                .let { WhatSelectionViewModel.removeRealEstateDetailTypeIfNecessary(it) }
                .addDefaultRealEstateTypeIfNecessary(model.currentWorld.value)

            1 -> searchQuery.withRealEstateType(realEstateType)
                .let { WhatSelectionViewModel.removeRealEstateDetailTypeIfNecessary(it) }

            else -> searchQuery.withRealEstateTypes(
                searchQuery.realEstateTypes.filter {
                    // Drops LIVING_ALL and COMMERCIAL_ALL before adding the type, so a specific
                    // type replaces them.
                    it != RealEstateType.LIVING_ALL && it != RealEstateType.COMMERCIAL_ALL
                }
                    .plus(realEstateType)
            )
        }
}
