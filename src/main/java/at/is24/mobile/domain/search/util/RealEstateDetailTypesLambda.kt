package at.is24.mobile.domain.search.util

import at.is24.mobile.domain.search.SearchQuery

/**
 * Shared lambda body: classId 0 yields the detail types of the query,
 * any other value yields the first distinct world of its transfer types.
 */
class RealEstateDetailTypesLambda(
    private val searchQuery: SearchQuery,
    private val classId: Int,
) : Function0<Any?> {

    /**
     * Returns null when there are no transfer types. Otherwise it returns the world of the first
     * transfer type.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> searchQuery.realEstateDetailTypes()
        else -> searchQuery.transferTypes
            .map { it.world }
            .distinct()
            .firstOrNull()
    }
}
