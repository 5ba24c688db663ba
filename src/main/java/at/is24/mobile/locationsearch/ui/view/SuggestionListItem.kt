/*
 * Models the rows of the suggestion list as either a location suggestion or the single Divider
 * object, each carrying the view type the adapter uses to pick a row layout.
 */
package at.is24.mobile.locationsearch.ui.view

import at.is24.mobile.domain.search.Location

abstract class SuggestionListItem(val viewType: Int) {

    companion object {
        const val VIEW_TYPE_SUGGESTION = 1
        const val VIEW_TYPE_DIVIDER = 2
    }

    data class SuggestionItem(
        val location: Location,
        val nonHighlightString: String
    ) : SuggestionListItem(VIEW_TYPE_SUGGESTION)

    object Divider : SuggestionListItem(
        VIEW_TYPE_DIVIDER
    ) {
        override fun toString(): String = "Divider"
    }
}
