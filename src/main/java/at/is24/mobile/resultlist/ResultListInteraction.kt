/*
 * Interactions specific to the result list, beyond the shared expose-card ones: retrying and
 * editing the search.
 */
package at.is24.mobile.resultlist

import at.is24.mobile.expose.ExposeCardInteraction

sealed class ResultListInteraction : ExposeCardInteraction {
    object Retry : ResultListInteraction()

    data class EditSearch(val isEndOfListButton: Boolean) : ResultListInteraction()
}
