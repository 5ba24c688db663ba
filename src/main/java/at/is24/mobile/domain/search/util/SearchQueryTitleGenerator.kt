/*
 * Turns a search query into a readable title from localized strings. getSearchQueryTitle names the
 * chosen real estate types, or a search-world label when none is chosen or an "all" type is
 * present. joinStringWithAnd formats the list, and the top-level function builds a new generator
 * for each call.
 */
package at.is24.mobile.domain.search.util

import at.is24.android.R
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.SearchWorld

class SearchQueryTitleGenerator(
    private val resources: StringResourceLoader,
) {

    /**
     * The chosen real estate types joined with "and"; no type, or an "all" type, gives the label
     * of the search world.
     */
    fun getSearchQueryTitle(searchQuery: SearchQuery): String {
        val types = searchQuery.realEstateTypes
        // An "all" type wins even when specific types are also chosen.
        return if (types.isEmpty() || RealEstateType.LIVING_ALL in types || RealEstateType.COMMERCIAL_ALL in types) {
            getRealEstateTypedLabelForTypeAll(searchQuery)
        } else {
            joinStringWithAnd(types.mapTo(ArrayList()) { resources.getString(it.resId) })
        }
    }

    fun getRealEstateTypedLabelForTypeAll(searchQuery: SearchQuery): String =
        when (SearchWorld.fromCriterias(searchQuery) ?: SearchWorld.fromRealEstateTypes(searchQuery)) {
            SearchWorld.RESIDENTIAL -> resources.getString(R.string.search_title_all_living)
            SearchWorld.COMMERCIAL -> resources.getString(R.string.search_title_all_commercial)
            else -> resources.getString(R.string.realestate_type_all)
        }

    fun joinStringWithAnd(list: ArrayList<String>): String {
        val andText = resources.getString(R.string.and)
        // For example, [Flat, House, Plot] gives "Flat, House and Plot" with an English "and"
        // string; getSearchQueryTitle only passes non-empty lists.
        return when (list.size) {
            1 -> list.first()
            2 -> list.joinToString(separator = " $andText ")
            else -> list.subList(0, list.size - 1)
                .joinToString(separator = ", ") + " $andText ${list.last()}"
        }
    }
}

fun getSearchQueryTitle(resources: StringResourceLoader, searchQuery: SearchQuery): String =
    SearchQueryTitleGenerator(resources).getSearchQueryTitle(searchQuery)
