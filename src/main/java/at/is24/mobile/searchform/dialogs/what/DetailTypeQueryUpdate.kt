/*
 * Changes a search query for one detail-type attribute. Class id 0 puts the attribute's criterion,
 * with the criterion as both key and value. Any other id removes it.
 */
package at.is24.mobile.searchform.dialogs.what

import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.attribute.SearchAttribute

internal class DetailTypeQueryUpdate(
    val realEstateDetailType: SearchAttribute,
    val classId: Int
) : Function1<SearchQuery, SearchQuery> {
    override fun invoke(searchQuery: SearchQuery): SearchQuery =
        when (classId) {
            // apply changes the given query and returns that same instance.
            0 -> searchQuery.apply { put(realEstateDetailType.criteria, realEstateDetailType.criteria) }
            else -> searchQuery.apply { remove(realEstateDetailType.criteria) }
        }
}
