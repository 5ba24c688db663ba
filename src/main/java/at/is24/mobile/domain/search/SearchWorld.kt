/*
 * The two search worlds, each with its REST API name. The companion derives a SearchQuery's world
 * from its real estate types, falling back to its transfer types, each of which maps to a world.
 */
package at.is24.mobile.domain.search

import at.is24.mobile.domain.RestApiEnum

enum class SearchWorld(override val restapiName: String) : RestApiEnum {
    RESIDENTIAL(restapiName = "RESIDENTIAL"),
    COMMERCIAL(restapiName = "COMMERCIAL"),
    ;

    companion object {
        /**
         * Real estate types decide whenever any are set; otherwise the result is the first
         * transfer type's world, or null if there are none.
         */
        fun fromCriterias(searchQuery: SearchQuery): SearchWorld? {
            return when {
                searchQuery.realEstateTypes.isNotEmpty() -> dominantWorld(searchQuery)

                else -> searchQuery.transferTypes.map { it.world }.firstOrNull()
            }
        }

        /**
         * Null unless every real estate type shares one world, so mixed worlds give null, and so
         * does an empty list.
         */
        fun fromRealEstateTypes(searchQuery: SearchQuery): SearchWorld? {
            return searchQuery.realEstateTypes.map { it.world }.distinct().singleOrNull()
        }

        // Any commercial real estate type makes the whole search commercial.
        private fun dominantWorld(searchCriterias: SearchQuery): SearchWorld? {
            return when {
                searchCriterias.realEstateTypes.any { it.world == COMMERCIAL } -> COMMERCIAL
                searchCriterias.realEstateTypes.isNotEmpty() -> RESIDENTIAL
                else -> null
            }
        }
    }
}
