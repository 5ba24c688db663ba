/*
 * Builds a fulfillment subscribe request from a saved search query. The request combines a title,
 * a readable location label and a filter map. The filter comes from the shared search-to-API
 * parameter conversion, and a default location hierarchy is added when the query names no place.
 * The label picks a localized format based on how many locations the query holds, and all text
 * comes from the injected string loader.
 */
package at.is24.mobile.android.data.api.i18n.fulfillment

import at.is24.android.R
import at.is24.mobile.common.extensions.ifEmpty
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.domain.search.util.SearchQueryHelper

/**
 * Converts a [SearchQuery] to a [FulfillmentSubscribeRequest]
 */
class SearchQueryToFulfillmentSubscribeRequestConverter(private val resources: StringResourceLoader) {
    private val searchQueryToApiParameterConverter = SearchQueryToApiParameterConverter()

    @Suppress("RepeatedMode")
    fun convert(query: SearchQuery, is24DeviceId: String, notificationType: String?) = FulfillmentSubscribeRequest.create(
        is24DeviceId = is24DeviceId,
        title = query.savedSearchName.ifEmpty { SearchQueryHelper.getSearchQueryLabel(resources, query, false) },
        label = query.parseLabel(),
        filter = query.parseFilter(),
        notificationType = notificationType
    )

    private fun SearchQuery.parseFilter(): Map<String, String> {
        val params = searchQueryToApiParameterConverter.getParameters(this)
        // Each geo key counts only when it is present with non-blank text, so a blank zipCode is
        // treated as absent.
        val hasZipCode = params.containsKey("zipCode") && !params["zipCode"].isNullOrBlank()
        val hasLocalizationGeoHierarchy =
            params.containsKey("localizationGeoHierarchy") && !params["localizationGeoHierarchy"].isNullOrBlank()
        val hasShapeId = params.containsKey("shapeId") && !params["shapeId"].isNullOrBlank()

        //  localizationGeoHierarchy is provided as a parameter if:
        //  - localizationGeoHierarchy is provided as a parameter by the user
        //  - none of the geo parameters are provided by the user (zipCode, localizationGeoHierarchy, shapeId)
        if (!hasLocalizationGeoHierarchy && !hasZipCode && !hasShapeId) {
            // Writes into the map returned by the converter, so that map must be mutable. A query
            // with none of the three geo keys gets this fixed list of nine ids.
            params["localizationGeoHierarchy"] = AUTH_LOCALIZATION_IDS
        }
        return params
    }

    private fun SearchQuery.parseLabel(): String {
        return if (has(SearchCriteria.LOCATIONS)) {
            val locations = get(SearchCriteria.LOCATIONS)!!.locations
            // One to three locations each have a format that lists every label. Any other count
            // shows only the first two, so four locations A, B, C and D pass just A and B.
            when (locations.size) {
                1 -> locations[0].label
                2 -> resources.getString(R.string.format_locations_two, locations[0].label, locations[1].label)
                3 -> resources.getString(R.string.format_locations_three, locations[0].label, locations[1].label, locations[2].label)
                else -> resources.getString(R.string.format_locations_more, locations[0].label, locations[1].label)
            }
        } else {
            resources.getString(R.string.austria)
        }
    }

    companion object {
        private const val AUTH_LOCALIZATION_IDS = "001,002,003,004,005,006,007,008,009"
    }
}
