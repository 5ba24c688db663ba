/*
 * One parcelable page of expose results with its paging counts, convertible into SearchResults.
 */
package at.is24.mobile.domain.search

import android.os.Parcelable
import at.is24.mobile.domain.expose.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
data class Page(
    val results: List<Expose>,
    val maxItems: Int,
    val pageNumber: Int,
    val numberOfPages: Int,
) : Parcelable {

    /**
     * maxItems becomes the total count; pageNumber and numberOfPages are dropped.
     */
    fun toSearchResults(isNewResults: Boolean): SearchResults = SearchResults(
        totalResultsCount = maxItems,
        isNewResults = isNewResults,
        results = results,
    )
}
